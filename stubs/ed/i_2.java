// Stand-in name: the decompiled ad adapters build kotlinx.coroutines' CancellableContinuationImpl under this name
// (w = initCancellability, v = getResult, h = resume); every member hands on to the real one.
package ed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class i_2<T> extends CancellableContinuationImpl<T> implements h_2<T> {
    public i_2(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public void w() {
        initCancellability();
    }

    public Object v() {
        return getResult();
    }

    @Override
    public void h(T value) {
        resumeWith(value);
    }
}
