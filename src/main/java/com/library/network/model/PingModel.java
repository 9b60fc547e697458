/*
 * Holds thirteen immutable values, mapped to one JSON object through the @Json names: seven
 * strings, two ints, a boolean, two longs and a list of ServersStatus entries. The constructor and
 * copy reject null for every reference argument, so the eight reference fields never hold null.
 * equals, hashCode and toString each cover all thirteen fields in declaration order, keeping equal
 * instances at equal hashes.
 */
package com.library.network.model;

import com.squareup.moshi.Json;

import com.squareup.moshi.JsonClass;

import hashing.HashCodes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value. The Json names on version, vpnFlag and installTime differ from the field names
 * (ver, bvpn, firstOpen); keep those strings when renaming the fields.
 */
@JsonClass(generateAdapter = true)
public final class PingModel {
    public final String country;
    public final int version;
    public final boolean vpnFlag;
    public final String adid;
    public final long timestamp;
    public final String plmn;
    public final int sdk;
    public final String simCountryIos;
    public final String lang;
    public final String aid;
    public final String pkg;
    public final long installTime;
    /**
     * The list is stored as passed, with no copy, so if the caller later changes it, equals and
     * hashCode of this instance change with it.
     */
    public final List<ServersStatus> serversStatus;

    /**
     * After the null checks each argument is assigned unchanged; no range or format is checked, so
     * a negative timestamp or an empty string is kept as given.
     */
    public PingModel(@Json(name = "country") String country, @Json(name = "ver") int version, @Json(name = "bvpn") boolean vpnFlag, @Json(name = "adid") String adid, @Json(name = "timestamp") long timestamp, @Json(name = "plmn") String plmn, @Json(name = "sdk") int sdk, @Json(name = "simCountryIos") String simCountryIos, @Json(name = "lang") String lang, @Json(name = "aid") String aid, @Json(name = "pkg") String pkg, @Json(name = "firstOpen") long installTime, @Json(name = "serversStatus") List<ServersStatus> serversStatus) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(adid, "adid");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        // The eight reference arguments each go through Intrinsics.checkNotNullParameter; the five
        // primitives take no such step.
        Intrinsics.checkNotNullParameter(serversStatus, "serversStatus");
        this.country = country;
        this.version = version;
        this.vpnFlag = vpnFlag;
        this.adid = adid;
        this.timestamp = timestamp;
        this.plmn = plmn;
        this.sdk = sdk;
        this.simCountryIos = simCountryIos;
        this.lang = lang;
        this.aid = aid;
        this.pkg = pkg;
        this.installTime = installTime;
        this.serversStatus = serversStatus;
    }

    /**
     * Needs all thirteen values and returns a new instance after the same null checks; the
     * receiver stays unchanged.
     */
    public final PingModel copy(@Json(name = "country") String country, @Json(name = "ver") int version, @Json(name = "bvpn") boolean vpnFlag, @Json(name = "adid") String adid, @Json(name = "timestamp") long timestamp, @Json(name = "plmn") String plmn, @Json(name = "sdk") int sdk, @Json(name = "simCountryIos") String simCountryIos, @Json(name = "lang") String lang, @Json(name = "aid") String aid, @Json(name = "pkg") String pkg, @Json(name = "firstOpen") long installTime, @Json(name = "serversStatus") List<ServersStatus> serversStatus) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(adid, "adid");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(serversStatus, "serversStatus");
        return new PingModel(country, version, vpnFlag, adid, timestamp, plmn, sdk, simCountryIos, lang, aid, pkg, installTime, serversStatus);
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; primitives
     * compare by value and serversStatus by List equality, which is element by element and
     * order-sensitive.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PingModel)) {
            return false;
        }
        PingModel pingModel = (PingModel) obj;
        if (!Intrinsics.areEqual(this.country, pingModel.country)) {
            return false;
        }
        if (this.version != pingModel.version) {
            return false;
        }
        if (this.vpnFlag != pingModel.vpnFlag) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adid, pingModel.adid)) {
            return false;
        }
        if (this.timestamp != pingModel.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plmn, pingModel.plmn)) {
            return false;
        }
        if (this.sdk != pingModel.sdk) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simCountryIos, pingModel.simCountryIos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, pingModel.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aid, pingModel.aid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkg, pingModel.pkg)) {
            return false;
        }
        if (this.installTime != pingModel.installTime) {
            return false;
        }
        return Intrinsics.areEqual(this.serversStatus, pingModel.serversStatus);
    }

    public int hashCode() {
        int countryHash = this.country.hashCode();
        int versionValue = this.version;
        // The country hash times 31 plus version, times 31 again; a country hash of 2 and version
        // 5 give (2 * 31 + 5) * 31 = 2077.
        int versionHash = ((countryHash * 31) + versionValue) * 31;
        boolean vpn = this.vpnFlag;
        if (vpn) {
            vpn = true;
        }
        // vpnFlag adds 1 or 0, and the sum is multiplied by 31 before adid is folded in.
        int adidHash = HashCodes.combine(this.adid, (versionHash + (vpn ? 1 : 0)) * 31, 31);
        long timestampValue = this.timestamp;
        // A long is folded to an int by xoring its high and low halves, as Long.hashCode does; a
        // timestamp of 0x100000002 has halves 1 and 2 and folds to 3.
        int plmnHash = HashCodes.combine(this.plmn, (adidHash + ((int) (timestampValue ^ (timestampValue >>> 32)))) * 31, 31);
        int sdkValue = this.sdk;
        // sdk is added, then simCountryIos, lang, aid and pkg are folded in that order, one
        // combine step each.
        int pkgHash = HashCodes.combine(this.pkg, HashCodes.combine(this.aid, HashCodes.combine(this.lang, HashCodes.combine(this.simCountryIos, (plmnHash + sdkValue) * 31, 31), 31), 31), 31);
        long installTimeValue = this.installTime;
        // installTime is folded the same way as timestamp, and the list hash is added last without
        // a further multiply.
        return this.serversStatus.hashCode() + ((pkgHash + ((int) (installTimeValue ^ (installTimeValue >>> 32)))) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PingModel(country=");
        builder.append(this.country);
        // version and vpnFlag are labelled with their JSON names ver and bvpn, while installTime
        // keeps its field name rather than firstOpen.
        builder.append(", ver=");
        builder.append(this.version);
        builder.append(", bvpn=");
        builder.append(this.vpnFlag);
        builder.append(", adid=");
        builder.append(this.adid);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", plmn=");
        builder.append(this.plmn);
        builder.append(", sdk=");
        builder.append(this.sdk);
        builder.append(", simCountryIos=");
        builder.append(this.simCountryIos);
        builder.append(", lang=");
        builder.append(this.lang);
        builder.append(", aid=");
        builder.append(this.aid);
        builder.append(", pkg=");
        builder.append(this.pkg);
        builder.append(", installTime=");
        builder.append(this.installTime);
        builder.append(", serversStatus=");
        builder.append(this.serversStatus);
        builder.append(')');
        return builder.toString();
    }
}
