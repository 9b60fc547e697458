package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK's log levels (see Adjust).
 */
public enum LogLevel {
    /**
     * Only INFO and WARN, of the Adjust SDK's levels.
     */
    INFO, WARN
}
