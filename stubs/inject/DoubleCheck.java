/*
 * Any Uninitialized instance counts as unset; Dagger checks its one sentinel.
 */
package inject;

/**
 * Stands in for Dagger's DoubleCheck.reentrantCheck, which the served Dagger runtime keeps
 * private.
 */
public final class DoubleCheck {
    /**
     * Returns newInstance, unless building it already stored a different instance in the field,
     * which only a circular dependency can do.
     */
    public static Object reentrantCheck(Object current, Object newInstance) {
        if (!(current instanceof Uninitialized) && current != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + current + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
