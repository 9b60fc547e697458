package builders;

/**
 * Hilt's ViewModelComponentBuilder under the name the hand-kept graph uses.
 */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
