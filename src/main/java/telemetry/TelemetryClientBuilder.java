/*
 * Builds the service client the telemetry API uses, handing its connection arguments to
 * TelemetryServiceClient unchanged.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;

import client.ConnectionCallbacks;
import client.ConnectionFailedListener;

import service.ClientSettings;
import service.TelemetryOptions;

public final class TelemetryClientBuilder extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectionCallbacks callbacks, ConnectionFailedListener listener) {
        // The options object must be TelemetryOptions, or the cast throws ClassCastException.
        TelemetryOptions options = (TelemetryOptions) obj;
        return new TelemetryServiceClient(context, looper, settings, options, callbacks, listener);
    }
}
