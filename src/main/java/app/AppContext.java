package app;

/**
 * core.AppContext under the name the ad task pool uses.
 */
public final class AppContext {
    public static final core.AppContext INSTANCE = core.AppContext.INSTANCE;
}
