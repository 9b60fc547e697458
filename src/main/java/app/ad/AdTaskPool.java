package app.ad;

import android.content.Context;

import app.ads.AdConfig;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.library.ad.bean.AdLoadTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdTaskPool {

    public static final AdTaskPool INSTANCE = null;

    public static final Map<String, AdLoadTask> taskPool = new HashMap();

    /**
     * Returns the task cached for the config's place. Otherwise it builds a new task and caches it
     * only when z is true, so with z false every call yields a fresh task.
     */
    public static final AdLoadTask acquireTask(Context context, AdConfig adConfig, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adConfig, "config");
        Map map = taskPool;
        synchronized (map){
            String place = adConfig.place;
            Intrinsics.checkNotNullParameter(place, "place");
            AdLoadTask task = (AdLoadTask) map.get(place);
            if (task == null) {
                // The context is held weakly so that a pooled task does not keep it alive.
                AdLoadTask task2 = new AdLoadTask(new WeakReference(context), adConfig, z);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("AD_POOL_CREATE_TASK",null);
                if (z) {
                    putTask(adConfig.place, task2);
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("AD_POOL_CACHE_TASK",null);
                }
                task = task2;
            }
            return task;
        }
    }

    /**
     * Clears whatever task is cached under this task's place, not only this instance. Returns true
     * only when an entry was present.
     */
    public static final boolean consumeTask(AdLoadTask adLoadTask) {
        Map map = taskPool;
        synchronized (map){
            String place = adLoadTask.config.place;
            Intrinsics.checkNotNullParameter(place, "place");
            if (map.get(place) != null) {
                putTask(place,null);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("AD_POOL_USE_AD", null);
                return true;
            }
        }
        return false;
    }

    /**
     * A null task removes the entry. This method takes no lock; callers in this class already hold
     * the taskPool lock.
     */
    public static final void putTask(String str,AdLoadTask adLoadTask){
        Intrinsics.checkNotNullParameter(str, "place");

        if (adLoadTask == null) {
            taskPool.remove(str);
        } else {
            taskPool.put(str, adLoadTask);
        }
    }
}
