package com.adjust.sdk;

/**
 * Stand-in for the Adjust attribution SDK (not served): it keeps the configuration it was started
 * with and whether an activity is in the foreground, and sends nothing anywhere.
 */
public final class Adjust {
    public static AdjustConfig config;
    public static boolean resumed;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
