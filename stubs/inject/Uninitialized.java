package inject;

/**
 * Stands in for Dagger's internal memoizing sentinel, which the served Dagger runtime does not
 * expose: a graph field holds its own instance until the singleton is built, and locks on it.
 */
public final class Uninitialized {
}
