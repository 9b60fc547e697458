/*
 * Immutable value holding a list of ConnectConfig entries and an int mode, with equality, hashing
 * and text output based on both fields.
 */
package com.library.network.model;

import com.squareup.moshi.Json;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Information about network connection mode.
 */
@JsonClass(generateAdapter = true)
public final class ConnectMode {

    public final List<ConnectConfig> configs;
    public final int mode;

    public ConnectMode(@Json(name = "configs") final List<ConnectConfig> configs,
                       @Json(name = "mode") final int mode) {
        // Keeps the caller's list object itself, so later changes to that list show through this
        // instance.
        this.configs = configs;
        this.mode = mode;
    }

    public final ConnectMode copy(@Json(name = "configs") final List<ConnectConfig> configs,
                                  @Json(name = "mode") final int mode) {
        // No defaults apply here, so both values must be supplied.
        return new ConnectMode(configs, mode);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectMode)) {
            return false;
        }

        final ConnectMode connectMode = (ConnectMode) other;
        // Intrinsics.areEqual compares the lists with a null-tolerant equals, so lists with equal
        // elements in the same order match.
        return Intrinsics.areEqual(configs, connectMode.configs) && mode == connectMode.mode;
    }

    @Override
    public final int hashCode() {
        int configsHash = configs.hashCode();
        // For example, a configs hash of 1 and mode 2 give 1 * 31 + 2 = 33.
        return configsHash * 31 + mode;
    }

    @Override
    public final String toString() {
        return new StringBuilder(64).append("ConnectMode(configs=").append(configs)
                .append(", mode=").append(mode).append(')').toString();
    }
}
