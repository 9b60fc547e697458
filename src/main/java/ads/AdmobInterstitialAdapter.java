/*
 * Loads one AdMob interstitial with InterstitialAd.load and suspends the calling coroutine until
 * the load callback resumes it with the InterstitialAd or with null; show later displays that ad
 * full screen. show installs AdmobInterstitialCallback and a lifecycle observer before showing,
 * and needs an Activity context.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.library.ad.AdManager;
import com.library.ad.adapter.GoogleIntAdAdapterOnDestroyObserver;

import ads.loader.AdLoader;
import ads.loader.AdSlot;
import ads.loader.LoadConfig;
import ads.loader.LoadListener;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import lifecycle.RegistryLifecycle;

public final class AdmobInterstitialAdapter implements AdLoader {
    @Override
    public Object load(Context context, final LoadConfig loadConfig, kotlin.coroutines.Continuation continuation) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation resume = cont;
        cont.initCancellability();
        String adUnitId = loadConfig.adId.adUnitId;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                String string = adError.toString();
                Intrinsics.checkNotNullExpressionValue(string, "adError.toString()");
                AdapterSupport.logLoadFailure(AdmobInterstitialAdapter.this, loadConfig, string, null);
                resume.resumeWith(null);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AdapterSupport.logLoadSuccess(AdmobInterstitialAdapter.this, loadConfig);
                // The paid-event listener, built from vpsIp and loadConfig, is attached only when
                // AdManager.shouldCollectAdValue returns true.
                if (AdManager.shouldCollectAdValue.invoke().booleanValue()) {
                    String vpsIp = AdManager.vpsIpProvider.invoke();
                    ad.setOnPaidEventListener(new AdmobPaidListener(vpsIp, loadConfig));
                }
                resume.resumeWith(ad);
            }
        });
        // Returns the suspension marker until a load callback resumes, or the value itself if one
        // already did.
        return cont.getResult();
    }

    @Override
    public boolean show(Context context, Object ad, AdSlot adSlot) {
        Intrinsics.checkNotNullParameter((InterstitialAd) ad, "ad");
        // Any non-Activity context returns false without touching the ad, since show needs an
        // Activity.
        if (context instanceof Activity) {
            // A null adSlot leaves both the callback and the lifecycle null;
            // AdmobInterstitialCallback then skips its reports.
            LoadListener callback = adSlot == null ? null : AdapterSupport.slotListener(adSlot);
            ((InterstitialAd) ad).setFullScreenContentCallback(new AdmobInterstitialCallback(callback,this));
            // Its callback is dropped with the screen that shows it.
            Lifecycle lifecycle = adSlot == null ? null : adSlot.lifecycle;
            if (lifecycle != null) {
                lifecycle.addObserver(new GoogleIntAdAdapterOnDestroyObserver(Lifecycle.Event.ON_DESTROY, new RegistryLifecycle(lifecycle), (InterstitialAd) ad));
            }
            ((InterstitialAd) ad).show((Activity) context);
            // true only means show was called; whether display worked arrives later through
            // AdmobInterstitialCallback.
            return true;
        }
        return false;
    }

    @Override
    public String getType() {
        return "int";
    }
}
