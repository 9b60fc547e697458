/*
 * Immutable session snapshot that holds a timestamp, a loader, the app state and a listener; only
 * the state and the listener are exposed through SessionState.
 */
package app.state;

import state.AppState;

public class Session implements SessionState {
    public final long timestamp;
    public final SessionLoader loader;
    public final AppState state;
    public final SessionListener listener;

    public Session(long timestamp, SessionLoader loader, AppState state, SessionListener listener, int flags, int mask) {
        this.timestamp = timestamp;
        this.loader = loader;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public AppState getState() {
        return state;
    }

    @Override
    public SessionListener getListener() {
        return listener;
    }
}
