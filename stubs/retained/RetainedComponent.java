package retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Hilt's ActivityRetainedComponent under the name the hand-kept graph uses.
 */
public interface RetainedComponent extends ActivityRetainedComponent {
}
