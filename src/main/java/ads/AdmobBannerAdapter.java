/*
 * Loads one AdMob banner sized to the screen and suspends the calling coroutine until the AdView
 * reports back: it resumes with the AdView on success and with null on failure. load installs a
 * listener only for that load result. show later swaps it for AdmobBannerListener, puts the view
 * into the slot's container and registers a lifecycle observer, so show expects an ad produced by
 * load. The width is the screen width in dp minus 15, and the height is picked from width bands
 * and then capped.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.library.ad.AdManager;
import com.library.ad.adapter.GoogleBanAdapterOnDestroyObserver;

import ads.loader.AdLoader;
import ads.loader.AdSlot;
import ads.loader.LoadConfig;
import ads.loader.LoadListener;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import lifecycle.RegistryLifecycle;

public final class AdmobBannerAdapter implements AdLoader {
    @Override
    public Object load(Context context, final LoadConfig loadConfig, kotlin.coroutines.Continuation continuation) {
        // The caller's intercepted continuation is wrapped so the listener callbacks below can
        // resume the suspended caller.
        final CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation resume = cont;
        cont.initCancellability();
        String adUnitId = loadConfig.adId.adUnitId;
        final AdView adView = new AdView(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The cast truncates before 15 is subtracted; e.g. 1080 px at density 2.75 gives 392, then
        // 377 dp.
        int adWidth = (int) (displayMetrics.widthPixels/ displayMetrics.density) - 15;
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        DisplayMetrics screenMetrics;
        int screenHeightDp;
        // A missing resources object, metrics or configuration leaves screenHeightDp at -1, which
        // selects AdSize.INVALID below; e.g. 2340 px at density 2.75 rounds to 851 dp.
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        // Inline adaptive size: height follows the width, capped at 15% of the screen height and kept within 50..90.
        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // e.g. 851 dp gives round(127.65) = 128, so the cap is 90; a screen under 330 dp tall
            // gives a cap below 50, and the final max then lifts the height to 50.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height;
            // Widths above 655 scale 728x90, 633..655 get 81, 527..632 scale 468x60, 433..526 get
            // 68, and lower widths scale 320x50; e.g. 377 gives round(58.9) = 59.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // With 377 dp width and a cap of 90 the size is 377 x max(min(59, 90), 50) = 377 x 59.
            adSize = new AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.anchoredAdaptive = true;
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Intrinsics.checkNotNullParameter(error, "p0");
                String string = error.toString();
                Intrinsics.checkNotNullExpressionValue(string, "p0.toString()");
                AdapterSupport.logLoadFailure(AdmobBannerAdapter.this, loadConfig, string, null);
                resume.resumeWith(null);
            }

            @Override
            public void onAdLoaded() {
                AdapterSupport.logLoadSuccess(AdmobBannerAdapter.this, loadConfig);
                // The paid-event listener, built from vpsIp and loadConfig, is attached only when
                // AdManager.shouldCollectAdValue returns true.
                if (AdManager.shouldCollectAdValue.invoke().booleanValue()) {
                    String vpsIp = AdManager.vpsIpProvider.invoke();
                    adView.setOnPaidEventListener(new AdmobPaidListener(vpsIp, loadConfig));
                }
                resume.resumeWith(adView);
            }
        });
        adView.loadAd(adRequest);
        // Returns the suspension marker until a callback resumes, or the value itself if a
        // callback already did.
        return cont.getResult();
    }

    @Override
    public boolean show(Context context, Object ad, AdSlot adSlot) {
        Intrinsics.checkNotNullParameter((AdView) ad, "ad");
        // With no slot or no container nothing is attached and show returns false.
        ViewGroup container = adSlot == null ? null : adSlot.container;
        if (container != null) {
            // The load-time listener is replaced here, so after show, clicks and closes reach this
            // slot's listener.
            LoadListener callback = AdapterSupport.slotListener(adSlot);
            ((AdView) ad).setAdListener(new AdmobBannerListener(callback, this));
            // The ad is destroyed with the screen that shows it.
            Lifecycle lifecycle = adSlot.lifecycle;
            if (lifecycle != null) {
                lifecycle.addObserver(new GoogleBanAdapterOnDestroyObserver(Lifecycle.Event.ON_DESTROY, new RegistryLifecycle(lifecycle), (AdView) ad));
            }
            container.removeAllViews();
            container.addView((View) ad);
            return true;
        }
        return false;
    }

    @Override
    public String getType() {
        return "ban";
    }
}
