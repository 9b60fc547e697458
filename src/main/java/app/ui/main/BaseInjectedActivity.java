/*
 * Base for view-binding activities that build their dependency component lazily and are injected
 * once a context is available. The constructor registers a MainActivityInjector, which calls
 * generatedComponent and then the screen's inject method.
 */
package app.ui.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.ui.base.AppActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that lazily creates its component manager and injects itself once a context is available.
 */
public abstract class BaseInjectedActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseInjectedActivity()
	{
		super();
		addOnContextAvailableListener(new MainActivityInjector(this));
	}

	@Override
	public final Object generatedComponent()
	{
		// Double-checked locking: the volatile field lets the unlocked check skip the lock once
		// the manager exists, and the second check stops two threads from each creating one.
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory with the activity factory from the Hilt library, so view
		// models are created through it.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
