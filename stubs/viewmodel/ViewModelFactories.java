package viewmodel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's DefaultViewModelFactories entry point under the names the hand-kept graph uses.
 */
public final class ViewModelFactories {
    public interface ActivityEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
        DefaultViewModelFactories.InternalFactoryFactory getFactoryFactory();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return getFactoryFactory();
        }
    }
}
