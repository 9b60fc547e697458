package x6;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Helpers R8 merged under one name: f is Kotlin's intercepted(continuation), l the app's toast of a string resource
 * (bit 2 of mask set means duration was left at its default, Toast.LENGTH_SHORT).
 */
public final class o51 {

    public static Continuation f(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static void l(Context context, int resId, int duration, int mask) {
        Toast.makeText(context, resId, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration).show();
    }
}
