package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        // Reading the field makes sure the heartbeat info class is initialised.
        int ignored = com.google.firebase.heartbeatinfo.a_2.b;
        // Every thread gets the same fixed name, so these executor threads are easy to spot in
        // thread dumps.
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
