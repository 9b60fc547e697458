// Stand-in for LifecycleRegistry's internals, through which the ad onDestroy observers remove themselves:
// enforceMainThreadIfNeeded(method) checks that the call runs on the main thread, observerMap is the observer map
// (remove takes an observer out). It wraps the screen's own lifecycle, to which every call is handed on.
package lifecycle;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * Always enforces the main thread, where LifecycleRegistry can skip it; observerMap.remove calls
 * the wrapped lifecycle's removeObserver instead of editing a map.
 */
public final class RegistryLifecycle extends Lifecycle {
    private final Lifecycle lifecycle;
    public final ObserverMap observerMap = new ObserverMap();

    public RegistryLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void enforceMainThreadIfNeeded(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return lifecycle.getCurrentState();
    }

    public final class ObserverMap {
        public void remove(Object observer) {
            lifecycle.removeObserver((LifecycleObserver) observer);
        }
    }
}
