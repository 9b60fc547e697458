// Stand-in for AdMob's NativeAd under the name the native adapter calls: a body, b call to action, c headline,
// d icon, e media, f sets the paid listener. The native ad view records its impression (then the paid value) and its
// clicks through the ad's AdListener.
package f6;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import content.NativeAdContent;

public final class b_2 implements NativeAdContent {
    private final String adUnitId;
    private t5.a_2 adListener;
    private t5.i_2 paidListener;
    private boolean impressed;

    public b_2(String adUnitId, t5.a_2 adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String a() {
        return adUnitId;
    }

    public String b() {
        return "Open";
    }

    public String c() {
        return "Test Ad";
    }

    public b_3 d() {
        return new x6.cm(new ColorDrawable(Color.rgb(255, 214, 0)));
    }

    public t5.h_2 e() {
        return new t5.h_2(new ColorDrawable(Color.rgb(66, 133, 244)));
    }

    public void f(t5.i_2 paidListener) {
        this.paidListener = paidListener;
    }

    @Override
    public void destroy() {
        adListener = null;
        paidListener = null;
    }

    /** Called by the native ad view once the ad is shown in it. */
    public void recordImpression() {
        if (impressed || adListener == null) return;
        impressed = true;
        adListener.d();
        if (paidListener != null) paidListener.a(t5.e_2.perImpression());
    }

    /** Called by the native ad view when its call to action is clicked. */
    public void recordClick() {
        if (adListener != null) adListener.S();
    }

    public abstract static class b_3 {
    }

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
