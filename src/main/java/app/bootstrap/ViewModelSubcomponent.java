package app.bootstrap;

import generated.GeneratedComponent;
import viewmodel.ViewModelMaps;

/**
 * Supplies the map from view model class names to their providers.
 */
public abstract class ViewModelSubcomponent implements ViewModelMaps.MapEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ViewModelComponent {
}
