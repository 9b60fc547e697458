/*
 * A lifecycle observer that waits for one chosen event. When that event arrives it removes itself
 * from the stored lifecycle, then passes null to the stored continuation. Other events are
 * ignored.
 */
package com.library.ad.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import l5.a_2;

public final class GoogleOpenAdAdapterOnDestroyObserver implements LifecycleEventObserver {
    public final Lifecycle.Event event;
    public final Lifecycle lifecycle;
    public final a_2 continuation;

    public GoogleOpenAdAdapterOnDestroyObserver(final Lifecycle.Event event, final Lifecycle lifecycle, final a_2 continuation) {
        this.event = event;
        this.lifecycle = lifecycle;
        this.continuation = continuation;
    }

    @Override
    public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event newEvent) {
        if (newEvent == this.event) {
            // removes this observer from the registry
            LifecycleRegistry registry = (LifecycleRegistry) this.lifecycle;
            registry.d("removeObserver");
            registry.b.g(this);
            this.continuation.a(null);
        }
    }
}
