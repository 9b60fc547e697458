/*
 * Holds fixed lifecycle event names and page names as shared string arrays.
 */
package app.ad;

public final class AdEventNames {
    public static final AdEventNames INSTANCE = null;

    public static final String[] lifecycleEvents = {"start", "startextra", "finish", "finishextra"};
    public static final String[] pageNames = {"home", "report"};
}
