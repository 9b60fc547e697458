package app.ad;

import arrays.ArrayUtils;

public final class AdEventNames {
    public static final AdEventNames INSTANCE = null;

    public static final String[] lifecycleEvents = {"start", "startextra", "finish", "finishextra"};
    public static final String[] pageNames = {"home", "report"};

    static {
        String[] allEvents = ArrayUtils.concat(lifecycleEvents, pageNames);
    }
}
