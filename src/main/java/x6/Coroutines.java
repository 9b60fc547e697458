package x6;

import androidx.fragment.app.FragmentActivity;

/**
 * The toast of a string resource, under the name VpnPresenter calls; it hands on to o51.l.
 */
public final class Coroutines {

    public static void showToast(FragmentActivity activity, int resId) {
        o51.l(activity, resId, 0, 2);
    }
}
