// Stand-in name: the ad onDestroy observers implement LifecycleEventObserver under this name (a = onStateChanged);
// onStateChanged hands on to it.
package androidx.lifecycle;

import lifecycle.LifecycleSource;

public interface c_2 extends LifecycleEventObserver {
    void a(LifecycleSource source, Lifecycle.Event event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        a(source::getLifecycle, event);
    }
}
