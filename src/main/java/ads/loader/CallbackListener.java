package ads.loader;

import fn.Function1;
import fn.Function2;
import lang.Unit;

/**
 * Adapts load callbacks to function objects; a null function means that event is ignored.
 */
public final class CallbackListener implements LoadListener {

    /**
     * Public and mutable, so callbacks can be replaced or cleared after construction.
     */
    public Function1<? super String, Unit> successCallback;
    public Function1<? super String, Unit> failureCallback;

    public CallbackListener(
            Function2<? super String, ? super Boolean, Unit> completeCallback,
            Function1<? super String, Unit> successCallback,
            Function1<? super String, Unit> failureCallback
    ) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onSuccess(String place) {
        if (successCallback != null) successCallback.invoke(place);
    }

    @Override
    public void onComplete(String place, boolean hasClick) {
    }

    @Override
    public void onFailure(String place) {
        if (failureCallback != null) failureCallback.invoke(place);
    }
}
