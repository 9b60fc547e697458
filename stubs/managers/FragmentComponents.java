package managers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt's FragmentComponentManager entry point under the name the hand-kept graph uses.
 */
public final class FragmentComponents {
    public interface BuilderEntryPoint extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }
}
