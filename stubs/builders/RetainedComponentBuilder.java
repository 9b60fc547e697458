package builders;

/**
 * Hilt's ActivityRetainedComponentBuilder under the name the hand-kept graph uses.
 */
public interface RetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
