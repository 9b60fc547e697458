/*
 * Loads one native ad through the SDK's client classes and suspends the caller. The native-ad
 * listener resumes it with an AdWrapper of the NativeAd and a ForwardingListener; the AdListener
 * resumes it with null on failure. Clicks and closes from that AdListener go to the
 * ForwardingListener, tagged "nav". show points the wrapper's listener delegate at the slot's
 * listener and binds the ad's assets into an inflated small or medium layout. It then replaces the
 * container's content and registers a lifecycle observer.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderCall;
import com.google.android.gms.ads.internal.client.ClientApiBroker;
import com.google.android.gms.ads.internal.client.ClientFlags;
import com.google.android.gms.ads.internal.client.ClientSingletons;
import com.google.android.gms.ads.internal.client.EmptyAdLoader;
import com.google.android.gms.ads.internal.client.IAdLoader;
import com.google.android.gms.ads.internal.client.IAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.RequestData;
import com.google.android.gms.ads.internal.client.RequestDataBuilder;
import com.google.android.gms.ads.internal.client.RequestParcelFactory;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.FlagReader;
import com.google.android.gms.internal.ads.LoadAdTask;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.library.ad.AdManager;
import com.library.ad.adapter.GoogleNavAdAdapterOnDestroyObserver;
import com.library.ad.common.AdSize;
import com.belrador.vpn.R;

import java.util.Objects;

import ads.loader.AdLoader;
import ads.loader.AdSlot;
import ads.loader.AdWrapper;
import ads.loader.ForwardingListener;
import ads.loader.LoadConfig;
import ads.loader.LoadListener;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import lifecycle.RegistryLifecycle;

public final class AdmobNativeAdapter implements AdLoader {
    @Override
    public Object load(Context context, final LoadConfig loadConfig, kotlin.coroutines.Continuation continuation) {
        // The caller's intercepted continuation is wrapped so the SDK callbacks below can resume
        // the suspended caller.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation resume = cont;
        cont.initCancellability();
        String adUnitId = loadConfig.adId.adUnitId;
        // Created per load; the AdListener below forwards clicks and closes to it, and it is
        // packed into the AdWrapper on success.
        final ForwardingListener forwardingListener = new ForwardingListener();
        // Throws NullPointerException with this message when context is null, before any loader
        // work starts.
        Preconditions.checkNotNull(context, "context cannot be null");
        ClientApiBroker clientFactory = ClientSingletons.INSTANCE.clientApiBroker;
        AdapterCreator adapterFactory = new AdapterCreator();
        Objects.requireNonNull(clientFactory);
        // The builder for adUnitId; both listeners are attached to it before build() is called
        // below.
        IAdLoaderBuilder loaderBuilder = (IAdLoaderBuilder) new AdLoaderBuilderCall(clientFactory, context, adUnitId, adapterFactory).create(context, false);
        try {
            // A RemoteException here is only logged, and loading goes on without this listener.
            loaderBuilder.addNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd nativeAd) {
                    AdapterSupport.logLoadSuccess(AdmobNativeAdapter.this, loadConfig);
                    if (AdManager.shouldCollectAdValue.invoke().booleanValue()) {
                        String vpsIp = AdManager.vpsIpProvider.invoke();
                        nativeAd.setOnPaidEventListener(new AdmobPaidListener(vpsIp, loadConfig));
                    }
                    // The resume comes after logging and the optional paid-event listener, so the
                    // caller gets an ad with both already set up.
                    resume.resumeWith(new AdWrapper(nativeAd, forwardingListener));
                }
            }));
        } catch (RemoteException ex) {
            AdsLog.w("Failed to add google native ad listener", ex);
        }
        // onAdLoaded and onAdOpened do nothing, because success is resumed from the native-ad
        // listener above and only failure resumes from here.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                Objects.requireNonNull(AdmobNativeAdapter.this);
                forwardingListener.onClicked("nav");
            }

            @Override
            public void onAdClosed() {
                Objects.requireNonNull(AdmobNativeAdapter.this);
                forwardingListener.onClosed("nav");
            }

            @Override
            public void onAdImpression() {
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("AD_IMPRESSION", null);
                Log.d("AD_IMPRESSION", "AD_IMPRESSION");
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Intrinsics.checkNotNullParameter(error, "e");
                String string = error.toString();
                Intrinsics.checkNotNullExpressionValue(string, "e.toString()");
                AdapterSupport.logLoadFailure(AdmobNativeAdapter.this, loadConfig, string, null);
                // Null tells the caller that no ad was loaded.
                resume.resumeWith(null);
            }
        };
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException ex) {
            AdsLog.w("Failed to set AdListener.", ex);
        }
        com.google.android.gms.ads.AdLoader adLoader = null;
        try {
            // If build throws, the loader wraps an EmptyAdLoader instead, so a loader exists for
            // the request below and no RemoteException leaves load.
            adLoader = new com.google.android.gms.ads.AdLoader(context, loaderBuilder.build(), RequestParcelFactory.INSTANCE);
        } catch (RemoteException ex) {
            AdsLog.e("Failed to build AdLoader.", ex);
            adLoader = new com.google.android.gms.ads.AdLoader(context, new IAdLoader(new EmptyAdLoader()), RequestParcelFactory.INSTANCE);
        }
        RequestDataBuilder requestBuilder = new RequestDataBuilder();
        // Marks the emulator as a test device in the request data.
        requestBuilder.testDevices.add(AdRequest.DEVICE_ID_EMULATOR);
        RequestData request = new RequestData(requestBuilder);
        // The flags are initialised with the loader's context before the check below reads them.
        AdFlags.initialize(adLoader.context);
        // Both flags must be true for the request to run on the background executor; otherwise it is
        // sent inline on this thread.
        if (((Boolean) FlagReader.INSTANCE.get()).booleanValue() && ((Boolean) ClientFlags.INSTANCE.flags.read(AdFlags.NATIVE_LOAD_ON_BACKGROUND_THREAD)).booleanValue()) {
            AdExecutors.background.execute(new LoadAdTask(adLoader, request));
        } else {
            try {
                // Inline path: the request parcel is built from the loader's context and the
                // request data; a RemoteException is logged rather than thrown.
                adLoader.remoteLoader.loadAd(adLoader.requestParcelFactory.create(adLoader.context, request));
            } catch (RemoteException ex) {
                AdsLog.e("Failed to load ad.", ex);
            }
        }
        // Returns the suspension marker until a callback resumes, or the value itself if one
        // already did.
        return cont.getResult();
    }

    @Override
    public boolean show(Context context, Object ad, AdSlot adSlot) {
        // The cast throws ClassCastException when ad is not an AdWrapper.
        Intrinsics.checkNotNullParameter((AdWrapper) ad, "ad");
        // With no slot or no container nothing is inflated and show returns false.
        ViewGroup container = adSlot == null ? null : adSlot.container;
        if (container != null) {
            // Setting the delegate routes this ad's later clicks and closes to the slot's
            // listener.
            LoadListener callback = AdapterSupport.slotListener(adSlot);
            ((AdWrapper) ad).wrapperListener.delegate = callback;
            AdSize adSize = adSlot.adSize;
            LayoutInflater inflater = LayoutInflater.from(context);
            // AdSize.Small uses the small layout, every other size the medium one.
            int layoutId = adSize == AdSize.Small ? R.layout.layout_ads_small : R.layout.layout_ads_medium;
            // Inflated against the container for its layout params but not attached; it is added
            // after the container is cleared below.
            View adView = inflater.inflate(layoutId, container, false);
            Intrinsics.checkNotNullExpressionValue(adView, "adView");
            // The layout must contain R.id.adView, or checkNotNullExpressionValue throws; the five
            // asset views looked up next may be absent.
            View findViewById = adView.findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.adView)");
            NativeAdView nativeAdView = (NativeAdView) findViewById;
            ImageView iconView = nativeAdView.findViewById(R.id.icon);
            TextView headlineView = nativeAdView.findViewById(R.id.headline);
            MediaView mediaView = nativeAdView.findViewById(R.id.media);
            TextView bodyView = nativeAdView.findViewById(R.id.body);
            TextView actionView = nativeAdView.findViewById(R.id.action);
            NativeAd nativeAd = (NativeAd) ((AdWrapper) ad).ad;
            Intrinsics.checkNotNullParameter(nativeAd, "ad");

            // Each asset view is filled and registered only if the layout has it; an ad with no
            // icon clears the drawable.
            if (iconView != null) {
                NativeAd.Image icon = nativeAd.getIcon();
                iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                nativeAdView.setIconView(iconView);
            }
            if (headlineView != null) {
                headlineView.setText(nativeAd.getHeadline());
                nativeAdView.setHeadlineView(headlineView);
            }
            if (bodyView != null) {
                bodyView.setText(nativeAd.getBody());
                nativeAdView.setBodyView(bodyView);
            }
            // The media view is registered only when media content exists, and its image is
            // cropped to fill.
            if (mediaView != null) {
                MediaContent mediaContent = nativeAd.getMediaContent();
                if (mediaContent != null) {
                    mediaView.setMediaContent(mediaContent);
                    mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                    nativeAdView.setMediaView(mediaView);
                }
            }
            if (actionView != null) {
                actionView.setText(nativeAd.getCallToAction());
                nativeAdView.setCallToActionView(actionView);
            }
            // setNativeAd runs after every present asset view is registered on nativeAdView.
            nativeAdView.setNativeAd(nativeAd);
            // The container ends up holding only this ad's layout.
            container.removeAllViews();
            container.addView(adView);
            // The ad is destroyed and its container emptied with the screen that shows it.
            Lifecycle lifecycle = adSlot.lifecycle;
            if (lifecycle != null) {
                lifecycle.addObserver(new GoogleNavAdAdapterOnDestroyObserver(Lifecycle.Event.ON_DESTROY, new RegistryLifecycle(lifecycle), (AdWrapper) ad, container));
            }
            return true;
        }
        return false;
    }

    @Override
    public String getType() {
        // The same "nav" tag that goes with the forwarded clicks and closes.
        return "nav";
    }
}
