package managers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt's ActivityComponentManager entry point under the name the hand-kept graph uses.
 */
public final class ActivityComponents {
    public interface BuilderEntryPoint extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }
}
