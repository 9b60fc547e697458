package hilt;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager under the name the ads dialog's base uses.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
