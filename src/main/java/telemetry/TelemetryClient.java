/*
 * Sends telemetry data through a service API client. The static block builds one shared ServiceApi
 * named "ClientTelemetry.API", which pairs a new client key with TelemetryClientBuilder.
 * sendTelemetryData wraps the data in a TelemetryCall that requires the TELEMETRY feature, turns
 * off autoResolve, and hands the built call to execute with 2.
 */
package telemetry;

import android.content.Context;

import api.ApiClient;
import api.ServiceApi;

import client.ApiCall;

import feature.Feature;

import featureset.TelemetryFeatures;

import remote.TelemetryCall;

import service.TelemetryData;
import service.TelemetryLoggingClient;
import service.TelemetryOptions;

import tasks.Task;

public final class TelemetryClient extends ApiClient<TelemetryOptions> implements TelemetryLoggingClient {
    public static final ServiceApi<TelemetryOptions> API;

    static {
        ServiceApi.ClientKey telemetryClientKey = new ServiceApi.ClientKey<>();

        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        API = new ServiceApi<>("ClientTelemetry.API", telemetryClientBuilder, telemetryClientKey);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        // Every instance shares the static API, so all clients use the same builder and key.
        super(context, API, options, ApiClient.Settings.DEFAULT);
    }

    public final Task<Void> sendTelemetryData(TelemetryData telemetryData) {
        ApiCall.Builder value;

        value = new ApiCall.Builder<>();
        value.features = new Feature[]{TelemetryFeatures.TELEMETRY};
        value.autoResolve = false;
        value.runner = new TelemetryCall(telemetryData);

        return execute(2, value.build());
    }
}
