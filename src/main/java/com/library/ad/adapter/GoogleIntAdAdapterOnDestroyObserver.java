/*
 * Removes itself from the lifecycle when the target event arrives, then clears the interstitial's
 * full-screen content callback. The removal goes straight to the registry's observer map after the
 * main-thread check. Because the observer is gone after that, its cleanup runs at most once.
 */
package com.library.ad.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.RegistryLifecycle;

/**
 * Only the event given at construction triggers cleanup; this interstitial path has no destroy
 * step, so only the listener is dropped.
 */
public final class GoogleIntAdAdapterOnDestroyObserver implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final InterstitialAd interstitialAd;

    public GoogleIntAdAdapterOnDestroyObserver(Lifecycle.Event event, Lifecycle lifecycle, InterstitialAd interstitialAd) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.interstitialAd = interstitialAd;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // A null source or event fails these checks before any cleanup, leaving the callback set.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "newEvent");
        // Enum identity comparison; any other event leaves the listener in place.
        if (event == this.targetEvent) {
            ((RegistryLifecycle) this.lifecycle).enforceMainThreadIfNeeded("removeObserver");
            ((RegistryLifecycle) this.lifecycle).observerMap.remove(this);
            // With the callback null, later full-screen events of this ad no longer reach the
            // earlier handler.
            this.interstitialAd.setFullScreenContentCallback(null);
        }
    }
}
