package builders;

/**
 * Hilt's FragmentComponentBuilder under the name the hand-kept graph uses.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
