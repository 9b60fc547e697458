package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for the Adjust SDK's start configuration (see Adjust).
 */
public final class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel = LogLevel.INFO;

    /**
     * Takes any token and environment, while the Adjust SDK checks both and logs a bad one.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
