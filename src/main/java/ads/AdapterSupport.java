/*
 * Static helpers shared by the ad adapters. One builds the listener that a shown ad reports clicks
 * and closes to; the other two write load outcomes to the ADLOG tag, each line starting with the
 * adapter's type and the load config's text.
 */
package ads;

import android.util.Log;

import ads.loader.AdLoader;
import ads.loader.AdSlot;
import ads.loader.CallbackListener;
import ads.loader.LoadConfig;
import ads.loader.LoadListener;

/**
 * The ad adapters' helpers: slotListener turns a slot into the listener its ad reports to,
 * logLoadSuccess and logLoadFailure log an adapter's load success and failure.
 */
public final class AdapterSupport {

    public static LoadListener slotListener(AdSlot slot) {
        // The first callback is passed as null, so only the slot's click and close callbacks reach
        // the listener.
        return new CallbackListener(null, slot.onClicked, slot.onClosed);
    }

    public static void logLoadSuccess(AdLoader adapter, LoadConfig config) {
        Log.d("ADLOG", adapter.getType() + " load success, " + config);
    }

    public static void logLoadFailure(AdLoader adapter, LoadConfig config, String message, Throwable error) {
        // The throwable is passed to Log.e, so its stack trace is printed after the message.
        Log.e("ADLOG", adapter.getType() + " load fail, " + config + ", " + message, error);
    }
}
