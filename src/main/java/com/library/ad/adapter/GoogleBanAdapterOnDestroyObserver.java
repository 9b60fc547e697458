/*
 * A lifecycle observer that tears down a Google banner ad view when its target event arrives. It
 * first removes itself from the registry's observer map after the main-thread check. It then
 * destroys the ad through the view's remote manager and last clears the view's ad listener. After
 * that single run it gets no more events.
 */
package com.library.ad.adapter;

import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.client.IAdManager;
import com.google.android.gms.internal.ads.AdsLog;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.RegistryLifecycle;

/**
 * Cleanup runs only for the event passed at construction; any other lifecycle event is ignored.
 */
public final class GoogleBanAdapterOnDestroyObserver implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final BaseAdView adView;

    public GoogleBanAdapterOnDestroyObserver(Lifecycle.Event event, Lifecycle lifecycle, BaseAdView adView) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.adView = adView;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // A null source or event fails these checks before any cleanup.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "newEvent");
        // Enum identity is enough here; e.g. with ON_DESTROY as the target, an ON_STOP event
        // leaves both the ad and the observer in place.
        if (event == this.targetEvent) {
            ((RegistryLifecycle) this.lifecycle).enforceMainThreadIfNeeded("removeObserver");
            ((RegistryLifecycle) this.lifecycle).observerMap.remove(this);
            // Destroy the ad through its remote manager, if one is attached
            try {
                IAdManager adManager = this.adView.delegate.adManager;
                // The remote manager may be absent, in which case nothing is destroyed.
                if (adManager != null) {
                    // destroy goes through the manager alone; the view's listener is handled
                    // separately below.
                    adManager.destroy();
                }
            } catch (RemoteException e) {
                // A remote failure is logged and swallowed so the listener below is still cleared.
                AdsLog.e("#007 Could not call remote method.", e);
            }
            // The listener is cleared last, after the try block, so this runs whether or not
            // destroy succeeded.
            this.adView.setAdListener(null);
        }
    }
}
