// Stand-in for AdMob's NativeAd: its body, call to action, headline, icon and media content; setOnPaidEventListener
// sets the paid listener, destroy ends it. The native ad view records its impression (then the paid value) and its
// clicks through the ad's AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Assets are fixed: the body gives the ad unit id, the headline and call to action are constant,
 * and the icon and media are solid colors, where AdMob's come from the served ad.
 */
public final class NativeAd {
    private final String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean impressed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getHeadline() {
        return "Test Ad";
    }

    public Image getIcon() {
        Drawable icon = new ColorDrawable(Color.rgb(255, 214, 0));
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return icon;
            }
        };
    }

    public MediaContent getMediaContent() {
        Drawable mainImage = new ColorDrawable(Color.rgb(66, 133, 244));
        return () -> mainImage;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public void destroy() {
        adListener = null;
        paidListener = null;
    }

    /** Called by the native ad view once the ad is shown in it. */
    public void recordImpression() {
        if (impressed || adListener == null) return;
        impressed = true;
        adListener.onAdImpression();
        if (paidListener != null) paidListener.onPaidEvent(AdValue.perImpression());
    }

    /** Called by the native ad view when its call to action is clicked. */
    public void recordClick() {
        if (adListener != null) adListener.onAdClicked();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
