// Stand-in for AdMob's internal flags (no public name): initialize(context) loads them,
// NATIVE_LOAD_ON_BACKGROUND_THREAD is the flag that sends native loads to a background executor.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final String NATIVE_LOAD_ON_BACKGROUND_THREAD = "gads:native_load_on_background_thread";

    public static void initialize(Context context) {
    }
}
