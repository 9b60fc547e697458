package ed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' Dispatchers under the scrambled name app.core.AppScope uses: c is IO.
 */
public final class h0_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();
}
