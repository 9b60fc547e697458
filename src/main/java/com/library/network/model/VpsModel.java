/*
 * Holds the parsed server-list response: a certificate URL and version, two lists of Server
 * entries and an integer status. The JSON keys are snake_case, and the @Json annotations on the
 * constructor and copy parameters map them to these fields. Generated-style equals, hashCode and
 * toString cover all five fields in declaration order. The fields are final, so copy is the only
 * way to get a changed instance. Both server lists are stored as passed, with no copy made.
 */
package com.library.network.model;

import com.squareup.moshi.JsonClass;

import java.util.List;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

/**
 * With generateAdapter set, Moshi looks up the generated VpsModelJsonAdapter for this type instead
 * of using reflection.
 */
@JsonClass(generateAdapter = true)
public final class VpsModel {

    public final String certUrl;

    public final int certVer;

    public final List<Server> proServers;

    public final List<Server> servers;

    public final int status;

    public VpsModel(@Json(name = "cert_url") String certUrl, @Json(name = "cert_ver") int certVer, @Json(name = "pro_servers") List<Server> proServers, @Json(name = "servers") List<Server> servers, @Json(name = "status") int status) {
        this.certUrl = certUrl;
        this.certVer = certVer;
        this.proServers = proServers;
        this.servers = servers;
        this.status = status;
    }

    /**
     * Builds a fresh instance from all five arguments; there are no defaults, so unchanged fields
     * must be passed back in explicitly.
     */
    public final VpsModel copy(@Json(name = "cert_url") String certUrl, @Json(name = "cert_ver") int certVer, @Json(name = "pro_servers") List<Server> proServers, @Json(name = "servers") List<Server> servers, @Json(name = "status") int status) {
        return new VpsModel(certUrl, certVer, proServers, servers, status);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VpsModel)) {
            return false;
        }
        VpsModel vpsModel = (VpsModel) other;
        if (!Intrinsics.areEqual(this.certUrl, vpsModel.certUrl)) {
            return false;
        }
        if (this.certVer != vpsModel.certVer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proServers, vpsModel.proServers)) {
            return false;
        }
        // The last two checks are folded together: once the servers lists match, the status
        // comparison alone decides equality.
        if (Intrinsics.areEqual(this.servers, vpsModel.servers)) {
            return this.status == vpsModel.status;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. It dereferences certUrl and
        // both lists directly, so it expects them non-null, as the adapter's fromJson ensures.
        return ((this.servers.hashCode() + ((this.proServers.hashCode() + (((this.certUrl.hashCode() * 31) + this.certVer) * 31)) * 31)) * 31) + this.status;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VpsModel(certUrl=");
        builder.append(this.certUrl);
        builder.append(", certVer=");
        builder.append(this.certVer);
        builder.append(", proServers=");
        builder.append(this.proServers);
        builder.append(", servers=");
        builder.append(this.servers);
        builder.append(", status=");
        return builder.append(this.status).append(')').toString();
    }
}
