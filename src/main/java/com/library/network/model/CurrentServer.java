/*
 * Immutable value describing a server by an auto flag, ping time, port list, alias, country and
 * IP, with equality, hashing and text output based on all six fields in declaration order.
 */
package com.library.network.model;

import com.squareup.moshi.Json;

import com.squareup.moshi.JsonClass;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Information current active server.
 */
@JsonClass(generateAdapter = true)
public final class CurrentServer {

    public final int auto;
    public final int pingTime;
    public final List<PortsInfo> portsInfo;
    public final String serverAlias;
    public final String serverCountry;
    public final String serverIp;

    /**
     * The list and strings are stored as given, without copying.
     */
    public CurrentServer(@Json(name = "auto") final int auto,
                         @Json(name = "pingTime") final int pingTime,
                         @Json(name = "portsInfo") final List<PortsInfo> portsInfo,
                         @Json(name = "serverAlias") final String serverAlias,
                         @Json(name = "serverCountry") final String serverCountry,
                         @Json(name = "serverIp") final String serverIp
    ) {
        this.auto = auto;
        this.pingTime = pingTime;
        this.portsInfo = portsInfo;
        this.serverAlias = serverAlias;
        this.serverCountry = serverCountry;
        this.serverIp = serverIp;
    }

    public final CurrentServer copy(@Json(name = "auto") final int auto,
                                    @Json(name = "pingTime") final int pingTime,
                                    @Json(name = "portsInfo") final List<PortsInfo> portsInfo,
                                    @Json(name = "serverAlias") final String serverAlias,
                                    @Json(name = "serverCountry") final String serverCountry,
                                    @Json(name = "serverIp") final String serverIp) {
        return new CurrentServer(auto, pingTime, portsInfo, serverAlias, serverCountry, serverIp);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CurrentServer)) {
            return false;
        }

        final CurrentServer currentServer = (CurrentServer) other;
        // Compares the fields in declaration order and returns false at the first difference. The
        // reference fields use null-tolerant Intrinsics.areEqual.
        return auto != currentServer.auto ? false
                : (pingTime != currentServer.pingTime ? false
                : (!Intrinsics.areEqual(portsInfo, currentServer.portsInfo) ? false
                : (!Intrinsics.areEqual(serverAlias, currentServer.serverAlias) ? false
                : (!Intrinsics.areEqual(serverCountry, currentServer.serverCountry) ? false
                : Intrinsics.areEqual(serverIp, currentServer.serverIp)))));
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. For example, auto 1 and
        // pingTime 2 give (31 + 2) * 31 = 1023 before portsInfo is added, and int overflow simply
        // wraps.
        int result = (auto * 31 + pingTime) * 31;
        result = (portsInfo.hashCode() + result) * 31;
        result = (serverAlias.hashCode() + result) * 31;
        result = (serverCountry.hashCode() + result) * 31;
        return serverIp.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Locale.ROOT keeps %d output free of locale-specific digits or grouping.
        return String.format(Locale.ROOT,
                "CurrentServer(auto=%d, pingTime=%d, portsInfo=%s, serverAlias=%s, serverCountry=%s, serverIp=%s)",
                auto, pingTime, portsInfo, serverAlias, serverCountry, serverIp
        );
    }
}
