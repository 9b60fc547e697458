// Stand-in for AdMob's ad request data builder (no public name), which the native adapter fills: its test device ids.
package com.google.android.gms.ads.internal.client;

import java.util.HashSet;
import java.util.Set;

public final class RequestDataBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
