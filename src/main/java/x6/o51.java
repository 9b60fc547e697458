package x6;

import android.content.Context;
import android.widget.Toast;

/**
 * l is the app's toast of a string resource (bit 2 of mask set means duration was left at its default,
 * Toast.LENGTH_SHORT).
 */
public final class o51 {

    public static void l(Context context, int resId, int duration, int mask) {
        Toast.makeText(context, resId, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration).show();
    }
}
