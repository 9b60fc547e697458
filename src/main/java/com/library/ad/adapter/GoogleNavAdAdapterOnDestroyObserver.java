/*
 * Tears down a native ad shown in a container when the lifecycle reaches the target event. It
 * removes itself from the lifecycle, destroys the ad held by the wrapper, empties the container
 * and clears the wrapper listener's delegate. The wrapper's ad is cast to NativeAd, so a wrapper
 * holding another kind of ad fails that cast here.
 */
package com.library.ad.adapter;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.loader.AdWrapper;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.RegistryLifecycle;

/**
 * Only the event given at construction triggers cleanup, which destroys the native ad, empties its
 * container and clears the wrapper's listener.
 */
public final class GoogleNavAdAdapterOnDestroyObserver implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final AdWrapper adWrapper;
    public final ViewGroup container;

    public GoogleNavAdAdapterOnDestroyObserver(Lifecycle.Event event, Lifecycle lifecycle, AdWrapper adWrapper, ViewGroup viewGroup) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.adWrapper = adWrapper;
        this.container = viewGroup;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // A null source or event fails these checks before any cleanup.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "newEvent");
        // With ON_DESTROY as the target, e.g., ON_PAUSE and ON_STOP pass through and the ad stays
        // shown.
        if (event == this.targetEvent) {
            ((RegistryLifecycle) this.lifecycle).enforceMainThreadIfNeeded("removeObserver");
            ((RegistryLifecycle) this.lifecycle).observerMap.remove(this);
            ((NativeAd) this.adWrapper.ad).destroy();
            // Views are removed after the ad is destroyed, so the container keeps nothing rendered
            // from it.
            this.container.removeAllViews();
            // The wrapper keeps its listener; only that listener's delegate is cleared.
            this.adWrapper.wrapperListener.delegate = null;
        }
    }
}
