package com.google.android.gms.internal.ads;

import android.util.Log;

import ads.loader.AdLoader;
import ads.loader.AdSlot;
import ads.loader.CallbackListener;
import ads.loader.LoadConfig;
import ads.loader.LoadListener;

/**
 * The ad adapters' helpers, which R8 merged under this name: d turns a slot into the listener its ad reports to,
 * j and h log an adapter's load success and failure (i is h with its error left at the default, null).
 */
public final class br {

    public static LoadListener d(AdSlot slot) {
        return new CallbackListener(null, slot.onLoaded, slot.onFailed);
    }

    public static void j(AdLoader adapter, LoadConfig config) {
        Log.d("ADLOG", adapter.getType() + " load success, " + config);
    }

    public static void h(AdLoader adapter, LoadConfig config, String message, Throwable error) {
        Log.e("ADLOG", adapter.getType() + " load fail, " + config + ", " + message, error);
    }

    public static void i(AdLoader adapter, LoadConfig config, String message, Throwable error, int mask) {
        h(adapter, config, message, (mask & 4) != 0 ? null : error);
    }
}
