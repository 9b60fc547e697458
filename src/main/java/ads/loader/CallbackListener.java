/*
 * Adapts LoadListener events to optional Kotlin function callbacks for clicks and closes, so
 * callers can react with lambdas instead of implementing the interface.
 */
package ads.loader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CallbackListener implements LoadListener {

    public Function1<? super String, Unit> clickCallback;
    public Function1<? super String, Unit> closeCallback;

    public CallbackListener(
            Function2<? super String, ? super Boolean, Unit> showCallback,
            Function1<? super String, Unit> clickCallback,
            Function1<? super String, Unit> closeCallback
    ) {
        this.clickCallback = clickCallback;
        this.closeCallback = closeCallback;
    }

    @Override
    public void onClicked(String type) {
        // Either callback may be null; a null callback drops the event with no error, and the same
        // holds for onClosed below.
        if (clickCallback != null) clickCallback.invoke(type);
    }

    @Override
    public void onComplete(String type, boolean shown) {
    }

    @Override
    public void onClosed(String type) {
        if (closeCallback != null) closeCallback.invoke(type);
    }
}
