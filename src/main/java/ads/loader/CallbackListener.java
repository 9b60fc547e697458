package ads.loader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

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
