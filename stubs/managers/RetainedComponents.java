package managers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Hilt's ActivityRetainedComponentManager entry points under the names the hand-kept graph uses.
 */
public final class RetainedComponents {
    public interface BuilderEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    }

    public interface LifecycleEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle getInjectorBuilder();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return getInjectorBuilder();
        }
    }
}
