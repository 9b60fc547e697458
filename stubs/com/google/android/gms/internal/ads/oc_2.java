// Stand-in for AdMob's internal main-thread handler holder under the name the banner adapter reads (b).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class oc_2 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
