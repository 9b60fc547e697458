/*
 * Discovers every AdLoader implementation with ServiceLoader once, at class initialization, and
 * exposes them in a map keyed by each loader's type.
 */
package app.ad;

import ads.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * 通过 ServiceLoader 加载广告适配器并按类型缓存。
 */
public final class AdAdapterRegistry {

    public static final AdAdapterRegistry INSTANCE = null;

    public final static Map<String, AdLoader<?>> adaptersByType;

    static {
        HashMap map = new HashMap();
        Iterable<AdLoader> load = ServiceLoader.load(AdLoader.class);
        for (AdLoader adapter : load) {
            // A later loader reporting the same type replaces the earlier one.
            map.put(adapter.getType(), adapter);
        }
        adaptersByType = map;
    }
}
