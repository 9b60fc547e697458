// kotlinx.coroutines' Dispatchers.IO under the scrambled name SpeedTest2Activity calls (zc.g0_2.c): hands on to it.
package zc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class g0_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();
}
