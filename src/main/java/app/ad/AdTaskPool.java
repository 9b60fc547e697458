/*
 * Keeps at most one cached AdLoadTask per place in a shared map. It hands out the cached task or
 * builds a new one, and drops the entry once a task is consumed. acquireTask and consumeTask lock
 * the map around their work, while putTask takes no lock of its own. Creating, caching and
 * consuming a task each log a Firebase Analytics event.
 */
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
     * only when cache is true, so with cache false every call yields a fresh task.
     */
    public static final AdLoadTask acquireTask(Context context, AdConfig adConfig, boolean cache) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adConfig, "config");
        Map map = taskPool;
        // Lookup and insertion happen under one lock, so two callers cannot both create and cache
        // a task for the same place.
        synchronized (map){
            String place = adConfig.place;
            Intrinsics.checkNotNullParameter(place, "place");
            AdLoadTask task = (AdLoadTask) map.get(place);
            if (task == null) {
                // The context is held only through a weak reference, so the task does not keep it
                // alive.
                AdLoadTask newTask = new AdLoadTask(new WeakReference(context), adConfig, cache);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("AD_POOL_CREATE_TASK",null);
                if (cache) {
                    putTask(adConfig.place, newTask);
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("AD_POOL_CACHE_TASK",null);
                }
                task = newTask;
            }
            return task;
        }
    }

    /**
     * Removes whatever task is cached under this task's place, even if it is a different instance,
     * and returns true. It returns false when nothing is cached there.
     */
    public static final boolean consumeTask(AdLoadTask task) {
        Map map = taskPool;
        synchronized (map){
            String place = task.config.place;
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
     * A null task removes the place's entry instead of storing null.
     */
    public static final void putTask(String place,AdLoadTask task){
        Intrinsics.checkNotNullParameter(place, "place");

        if (task == null) {
            taskPool.remove(place);
        } else {
            taskPool.put(place, task);
        }
    }
}
