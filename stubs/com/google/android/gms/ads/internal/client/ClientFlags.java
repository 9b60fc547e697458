// Stand-in for AdMob's client singletons holder (no public name) whose flag reader (INSTANCE.flags) the native adapter
// reads.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.FlagReader;

public final class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();
    public final FlagReader flags = FlagReader.INSTANCE;
}
