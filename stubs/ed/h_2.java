// Stand-in name: the decompiled ad code resumes kotlinx.coroutines' CancellableContinuation under this name (h =
// resume); ed.i_2 is the one the adapters build, and Kotlin callers pass a lambda.
package ed;

public interface h_2<T> {
    void h(T value);
}
