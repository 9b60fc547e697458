package com.library.ad.adapter;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import content.NativeAdContent;

import nativead.NativeAdHolder;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.RegistryLifecycle;

/**
 * Only the event given at construction triggers cleanup, which destroys the native ad, empties its
 * container and clears the holder's slot.
 */
public final class GoogleNavAdAdapter$showAd$$inlined$onDestroy$1 implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final NativeAdHolder nativeAdHolder;
    public final ViewGroup container;

    public GoogleNavAdAdapter$showAd$$inlined$onDestroy$1(Lifecycle.Event event, Lifecycle lifecycle, NativeAdHolder nativeAdHolder, ViewGroup viewGroup) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.nativeAdHolder = nativeAdHolder;
        this.container = viewGroup;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "newEvent");
        if (event == this.targetEvent) {
            ((RegistryLifecycle) this.lifecycle).enforceMainThreadIfNeeded("removeObserver");
            ((RegistryLifecycle) this.lifecycle).observerMap.remove(this);
            ((NativeAdContent) this.nativeAdHolder.ad).destroy();
            // Views are removed after the ad is destroyed, so the container keeps nothing rendered
            // from it.
            this.container.removeAllViews();
            this.nativeAdHolder.slot.delegate = null;
        }
    }
}
