// Stand-in for AdMob's NativeAdView: holds the asset views; setNativeAd shows the ad (its impression), and a click on
// the call to action is the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps only the call-to-action view, and records the impression at setNativeAd, not when seen.
 */
public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        if (callToActionView != null) callToActionView.setOnClickListener(v -> nativeAd.recordClick());
        nativeAd.recordImpression();
    }
}
