package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fragment.BaseDialogFragment;

/**
 * Base dialog fragment that wraps its context for Hilt and injects itself once, on first attach.
 */
public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public boolean injected;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean b = true;
        Context baseContext;

        super.onAttach(activity);
        if (this.contextWrapper != null) {
            baseContext = this.contextWrapper;
            // Unwraps the stored wrapper down to the first Activity or plain context. Attaching to
            // another activity than before fails the check below.
            for (; baseContext instanceof ContextWrapper && !(baseContext instanceof Activity); baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
            }
            if (baseContext != activity) {
                b = false;
            }
        }

        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so a second thread sees a fully
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContext() {

        // Only the first call builds the wrapper; later calls keep it, even after a new attach.
        if (this.contextWrapper == null) {
            final Context i;
            i = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(i, this);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        this.initContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Before attach, with no wrapper yet, this returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }

        this.initContext();

        return this.contextWrapper;
    }

    public void inject() {

        // The flag stops a second injection when both onAttach overloads run. The cast only works
        // for AdsDialogFragment; other subclasses throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) this.generatedComponent()).injectFragment((AdsDialogFragment) this);
        }
    }
}
