/*
 * Service client that binds to the client telemetry service. The constructor passes 270, the
 * settings and the connection callbacks to its base class and keeps the options. Its overrides
 * supply a Bundle carrying the options' api string, the full TelemetryFeatures list, the service
 * interface name, the start action string, and a conversion of a binder into a
 * ClientTelemetryService. The interface name returned by w must match the descriptor queried in o.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.d_2;

import java.util.Objects;

import client.ConnectionCallbacks;
import client.ConnectionFailedListener;

import feature.Feature;

import featureset.TelemetryFeatures;

import service.ClientSettings;
import service.TelemetryOptions;

public final class TelemetryServiceClient extends d_2 {
    public final TelemetryOptions telemetryOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener listener) {
        super(context, looper, 270, settings, callbacks, listener);

        this.telemetryOptions = options;
    }

    @Override
    public final Bundle t() {
        String str;
        final TelemetryOptions invokeApi;
        invokeApi = this.telemetryOptions;
        // Null options surface here as a NullPointerException when the bundle is built, not when
        // the client is constructed.
        Objects.requireNonNull(invokeApi);

        Bundle bundle = new Bundle();

        str = invokeApi.api;
        // The "api" key is left out entirely when api is null, rather than stored as null.
        if (str != null) {
            bundle.putString("api", str);
        }

        return bundle;
    }

    @Override
    public final int g() {
        return 203400000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        ClientTelemetryService clientTelemetryService;
        ClientTelemetryService clientTelemetryService2;

        if (iBinder == null) {
            // A null binder gives a null interface.
            clientTelemetryService2 = null;
        } else {
            Object x;

            // queryLocalInterface returns an implementation only when the binder lives in this
            // process; otherwise a ClientTelemetryService is built around the binder.
            x = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if ((x instanceof ClientTelemetryService)) {
                clientTelemetryService2 = (ClientTelemetryService) x;
            } else {
                clientTelemetryService = new ClientTelemetryService(iBinder);

                clientTelemetryService2 = clientTelemetryService;
            }
        }

        return clientTelemetryService2;
    }

    @Override
    public final Feature[] r() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final String w() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String x() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean y() {
        return true;
    }
}
