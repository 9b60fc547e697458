/*
 * Relays each LoadListener event to a delegate that can be set or swapped after this listener is
 * handed out; while delegate is null, events are dropped.
 */
package ads.loader;

public final class ForwardingListener implements LoadListener {

    public LoadListener delegate = null;

    public ForwardingListener() {
    }

    @Override
    public void onClicked(String type) {
        if (delegate != null) delegate.onClicked(type);
    }

    @Override
    public void onComplete(String type, boolean shown) {
        if (delegate != null) delegate.onComplete(type, shown);
    }

    @Override
    public void onClosed(String type) {
        if (delegate != null) delegate.onClosed(type);
    }
}
