// Stand-in name: the ad onDestroy observers remove themselves through LifecycleRegistry's internals under this name:
// d(method) checks that the call runs on the main thread, b is the observer map (h removes an observer). It wraps the
// screen's own lifecycle, to which every call is handed on.
package androidx.lifecycle;

import android.os.Looper;

public final class d_2 extends Lifecycle {
    private final Lifecycle lifecycle;
    public final Observers b = new Observers();

    public d_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void d(String method) {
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

    public final class Observers {
        public void h(Object observer) {
            lifecycle.removeObserver((LifecycleObserver) observer);
        }
    }
}
