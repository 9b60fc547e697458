package app.ad;

import com.google.android.gms.ads.internal.util.f_2;

import app.ads.AdConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
        f_2.k(str, "place");
        Iterator iterator = configs.iterator();
        AdConfig findat = null;
        while (iterator.hasNext()) {
            AdConfig adConfig = (AdConfig) iterator.next();
            if (f_2.c(adConfig.place,str)) {
                findat = adConfig;
                break;
            }
        }
        return findat;
    }
}
