// Stand-in for Firebase Crashlytics' Utils (scrambled name): its shared executor.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class v_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
