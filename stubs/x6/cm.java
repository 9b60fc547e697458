// Stand-in for AdMob's NativeAd.Image implementation under the name the native adapter reads (b = its drawable).
package x6;

import android.graphics.drawable.Drawable;

public final class cm extends f6.b_2.b_3 {
    public final Drawable b;

    public cm(Drawable drawable) {
        this.b = drawable;
    }
}
