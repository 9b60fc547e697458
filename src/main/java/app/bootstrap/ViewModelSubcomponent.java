/*
 * Hilt view-model component type; its entry point supplies the map of view-model providers keyed
 * by class name.
 */
package app.bootstrap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelSubcomponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
}
