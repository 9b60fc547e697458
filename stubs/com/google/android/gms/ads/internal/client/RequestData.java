// Stand-in for AdMob's ad request data (no public name), built from a RequestDataBuilder.
package com.google.android.gms.ads.internal.client;

import java.util.Set;

public final class RequestData {
    public final Set<String> testDevices;

    public RequestData(RequestDataBuilder builder) {
        this.testDevices = builder.testDevices;
    }
}
