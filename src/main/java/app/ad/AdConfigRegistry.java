/*
 * Looks up an ad configuration by place in a shared list that starts empty and is filled
 * elsewhere.
 */
package app.ad;

import app.ads.AdConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 广告配置查找。
 */
public final class AdConfigRegistry {

    public static final AdConfigRegistry INSTANCE = null;

    public static final List<AdConfig> configs = new ArrayList();

    /**
     * Scans in list order and returns the first config whose place equals the argument. It returns
     * null when none matches or the list is empty.
     */
    public static final AdConfig findConfig(String place) {
        Intrinsics.checkNotNullParameter(place, "place");
        Iterator iterator = configs.iterator();
        AdConfig found = null;
        while (iterator.hasNext()) {
            AdConfig adConfig = (AdConfig) iterator.next();
            if (Intrinsics.areEqual(adConfig.place,place)) {
                found = adConfig;
                break;
            }
        }
        return found;
    }
}
