package generated;

/**
 * Hilt's GeneratedComponent marker under the name the hand-kept graph uses.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
