package ads;

import android.util.Log;

import java.util.Objects;

import ads.loader.LoadListener;

/**
 * Maps full-screen events to "int" results: b gives onComplete(false), d gives onComplete(true), a
 * gives onFailure.
 */
public final class AdmobInterstitialCallback extends t5.g_2 {

    public final LoadListener callback;
    public final AdmobInterstitialAdapter adapter;

    public AdmobInterstitialCallback(LoadListener callback, AdmobInterstitialAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 error) {
        LoadListener callback = this.callback;
        if (callback != null) {
            Objects.requireNonNull(adapter);
            callback.onComplete("int", false);
        }
    }

    @Override
    public void d() {
        LoadListener callback = this.callback;
        if (callback != null) {
            Objects.requireNonNull(adapter);
            callback.onComplete("int", true);
        }
    }

    @Override
    public void a() {
        LoadListener callback = this.callback;
        if (callback != null) {
            Objects.requireNonNull(adapter);
            callback.onFailure("int");
        }
    }

    @Override
    public void c() {
        // Impression events are tracked and logged without touching the callback.
        w8.a_2.a(y9.a_2.a).a("AD_IMPRESSION",null);
        Log.d("AD_IMPRESSION", "AD_IMPRESSION");
    }
}
