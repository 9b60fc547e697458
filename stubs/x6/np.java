// Stand-in for AdMob's background executor under the name the native adapter calls.
package x6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class np {
    public static final Executor a = Executors.newSingleThreadExecutor();
}
