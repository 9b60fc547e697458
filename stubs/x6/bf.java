// Stand-in for AdMob's internal flags under the names the native adapter reads: c(context) loads them, C7 is the
// flag that sends native loads to a background executor.
package x6;

import android.content.Context;

public final class bf {
    public static final String C7 = "gads:native_load_on_background_thread";

    public static void c(Context context) {
    }
}
