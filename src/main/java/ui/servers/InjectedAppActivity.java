package ui.servers;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.ui.base.AppActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedAppActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
    public volatile hc.a_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectedAppActivity() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new ServerListInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one componentManager. The volatile field lets
        // other threads see the finished instance without taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new hc.a_2(this);
                }

            }
        }
        return this.componentManager.a();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
