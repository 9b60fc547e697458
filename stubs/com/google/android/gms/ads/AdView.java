// Stand-in for AdMob's AdView (a banner): loadAd(request) loads it and answers once on the main looper, loaded or
// failed to load; once shown in a window it reports its impression and then its paid value; a click reports clicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike AdMob, the ad size and unit id can be set again, and loadAd without a size uses BANNER
 * and without a unit id fails through the listener, where AdMob's loadAd throws.
 */
public final class AdView extends BaseAdView {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private OnPaidEventListener paidListener;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onAdClicked();
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = LoadAdError.check(adUnitId);
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(error);
                return;
            }
            loaded = true;
            TextView label = new TextView(getContext());
            label.setText("Test Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.rgb(255, 214, 0));
            float density = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            delegate.adManager = () -> {
                loaded = false;
                paidListener = null;
                removeAllViews();
            };
            if (listener != null) listener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !impressed) {
            impressed = true;
            if (listener != null) listener.onAdImpression();
            if (paidListener != null) paidListener.onPaidEvent(AdValue.perImpression());
        }
    }
}
