package com.library.ad.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.c_2;
import androidx.lifecycle.d_2;

import interstitial.InterstitialAdHolder;

import lifecycle.LifecycleSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only the event given at construction triggers cleanup; this interstitial path has no destroy
 * step, so only the listener is dropped.
 */
public final class GoogleIntAdAdapter$showAd$$inlined$onDestroy$1 implements c_2 {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final InterstitialAdHolder interstitialAdHolder;

    public GoogleIntAdAdapter$showAd$$inlined$onDestroy$1(Lifecycle.Event event, Lifecycle lifecycle, InterstitialAdHolder interstitialAdHolder) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.interstitialAdHolder = interstitialAdHolder;
    }

    @Override // androidx.lifecycle.c_2
    public void a(LifecycleSource source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "newEvent");
        // Enum identity comparison; any other event leaves the listener in place.
        if (event == this.targetEvent) {
            ((d_2) this.lifecycle).d("removeObserver");
            ((d_2) this.lifecycle).b.h(this);
            this.interstitialAdHolder.setListener(null);
        }
    }
}
