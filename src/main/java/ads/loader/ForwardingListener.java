package ads.loader;

/**
 * Passes every callback on to delegate; while delegate is null, callbacks are dropped silently.
 */
public final class ForwardingListener implements LoadListener {

    /**
     * Public and mutable, so the target can be set or swapped after construction.
     */
    public LoadListener delegate = null;

    public ForwardingListener() {
    }

    @Override
    public void onSuccess(String place) {
        if (delegate != null) delegate.onSuccess(place);
    }

    @Override
    public void onComplete(String place, boolean hasClick) {
        if (delegate != null) delegate.onComplete(place, hasClick);
    }

    @Override
    public void onFailure(String place) {
        if (delegate != null) delegate.onFailure(place);
    }
}
