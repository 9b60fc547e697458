package viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Hilt's HiltViewModelFactory entry point under the names the hand-kept graph uses.
 */
public final class ViewModelMaps {
    public interface MapEntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map<String, Provider<ViewModel>> getViewModelProviders();

        @Override
        default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return getViewModelProviders();
        }
    }
}
