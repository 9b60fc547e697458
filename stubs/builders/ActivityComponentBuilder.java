package builders;

/**
 * Hilt's ActivityComponentBuilder under the name the hand-kept graph uses.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
