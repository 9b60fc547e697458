// Stand-in for AdMob's MediaContent: the native ad's main image.
package t5;

import android.graphics.drawable.Drawable;

public final class h_2 {
    public final Drawable image;

    public h_2(Drawable image) {
        this.image = image;
    }
}
