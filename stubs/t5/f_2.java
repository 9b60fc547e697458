// Stand-in for AdMob's AdView (a banner) under the name the banner adapter calls: a(request) loads it and answers
// once on the main looper, g loaded or c failed; once shown in a window it reports its impression and then its paid
// value; a click reports S.
package t5;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import banner.BannerAdHolder;

public final class f_2 extends BannerAdHolder {
    private d_2 adSize = d_2.i;
    private String adUnitId;
    private i_2 paidListener;
    private boolean loaded;
    private boolean impressed;

    public f_2(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.S();
        });
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOnPaidEventListener(i_2 paidListener) {
        this.paidListener = paidListener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            com.google.android.gms.ads.d_2 error = com.google.android.gms.ads.d_2.check(adUnitId);
            if (error != null) {
                if (listener != null) listener.c(error);
                return;
            }
            loaded = true;
            TextView label = new TextView(getContext());
            label.setText("Test Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.rgb(255, 214, 0));
            float density = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            delegate.i = () -> {
                loaded = false;
                paidListener = null;
                removeAllViews();
            };
            if (listener != null) listener.g();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !impressed) {
            impressed = true;
            if (listener != null) listener.d();
            if (paidListener != null) paidListener.a(e_2.perImpression());
        }
    }
}
