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
     * A linear scan where the first config with a matching place wins, so later duplicates are
     * never returned. Gives null when none matches.
     */
    public static final AdConfig findConfig(String str) {
        Intrinsics.checkNotNullParameter(str, "place");
        Iterator iterator = configs.iterator();
        AdConfig findat = null;
        while (iterator.hasNext()) {
            AdConfig adConfig = (AdConfig) iterator.next();
            if (Intrinsics.areEqual(adConfig.place,str)) {
                findat = adConfig;
                break;
            }
        }
        return findat;
    }
}
