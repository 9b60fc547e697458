// Stand-in name: the decompiled ad adapters call kotlinx.coroutines' CancellableContinuation under this name
// (h = resumeWith); it hands on to the real one.
package ed;

import kotlinx.coroutines.CancellableContinuation;

public interface h_2<T> extends CancellableContinuation<T> {
    void h(Object result);
}
