/*
 * Read access to a session's app state and its listener.
 */
package app.state;

import state.AppState;

public interface SessionState {
    AppState getState();

    SessionListener getListener();
}
