package app.ad;

import kotlin.collections.ArraysKt;

public final class AdEventNames {
    public static final AdEventNames INSTANCE = null;

    public static final String[] lifecycleEvents = {"start", "startextra", "finish", "finishextra"};
    public static final String[] pageNames = {"home", "report"};

    static {
        String[] allEvents = ArraysKt.plus(lifecycleEvents, pageNames);
    }
}
