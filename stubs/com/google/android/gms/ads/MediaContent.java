// Stand-in for AdMob's MediaContent: the native ad's main image.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * Has only getMainImage of AdMob's methods.
 */
public interface MediaContent {
    Drawable getMainImage();
}
