/*
 * Gives an activity a Hilt activity component that is created lazily and injects the concrete
 * activity once its context is ready. The constructor registers a ServerListInjector, and that
 * injector's first context callback pulls the component through generatedComponent. The view-model
 * factory is wrapped by Hilt's default activity factory around the inherited one.
 */
package ui.servers;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.ui.base.AppActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedAppActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager; the
     * lock makes only one thread create it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set by ServerListInjector before injecting, so a repeated context callback returns without
     * injecting again.
     */
    public boolean injected = false;

    public InjectedAppActivity() {
        addOnContextAvailableListener(new ServerListInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }

            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
