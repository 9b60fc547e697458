/*
 * Holds an immutable record of nine location values, which the @Json annotations map to JSON names
 * such as country_long and country_short while the fields keep camel-case names. The seven strings
 * are rejected when null both in the constructor and in copy, so a built instance holds no null
 * string. equals, hashCode and toString all cover the same nine fields, so instances that are
 * equal also hash alike.
 */
package com.library.network.model;

import com.squareup.moshi.Json;

import com.squareup.moshi.JsonClass;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

/**
 * generateAdapter = true makes Moshi use a generated adapter, here LocationModelJsonAdapter,
 * rather than reflecting over the fields.
 */
@JsonClass(generateAdapter = true)
public final class LocationModel {
    public final String city;
    public final String countryLong;
    public final String countryShort;
    public final String ip;
    /**
     * Coordinates stay strings exactly as given; nothing in this class parses them into numbers.
     */
    public final String latitude;
    public final String longitude;
    public final String region;
    public final boolean result;
    public final int status;

    public LocationModel(@Json(name = "city") String city, @Json(name = "country_long") String countryLong, @Json(name = "country_short") String countryShort, @Json(name = "ip") String ip, @Json(name = "latitude") String latitude, @Json(name = "longitude") String longitude, @Json(name = "region") String region, @Json(name = "result") boolean result, @Json(name = "status") int status) {
        // The seven string arguments each go through Intrinsics.checkNotNullParameter before
        // assignment; result and status are primitives and take no such step.
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(countryLong, "countryLong");
        Intrinsics.checkNotNullParameter(countryShort, "countryShort");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(region, "region");
        this.city = city;
        this.countryLong = countryLong;
        this.countryShort = countryShort;
        this.ip = ip;
        this.latitude = latitude;
        this.longitude = longitude;
        this.region = region;
        this.result = result;
        this.status = status;
    }

    /**
     * Takes all nine values, since Java has no default arguments, and returns a new instance; the
     * receiver is left unchanged, and the constructor repeats the same null checks.
     */
    public final LocationModel copy(@Json(name = "city") String city, @Json(name = "country_long") String countryLong, @Json(name = "country_short") String countryShort, @Json(name = "ip") String ip, @Json(name = "latitude") String latitude, @Json(name = "longitude") String longitude, @Json(name = "region") String region, @Json(name = "result") boolean result, @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(countryLong, "countryLong");
        Intrinsics.checkNotNullParameter(countryShort, "countryShort");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(region, "region");
        return new LocationModel(city, countryLong, countryShort, ip, latitude, longitude, region, result, status);
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; areEqual
     * compares the strings by content.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationModel)) {
            return false;
        }
        LocationModel locationModel = (LocationModel) obj;
        if (!Intrinsics.areEqual(this.city, locationModel.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryLong, locationModel.countryLong)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryShort, locationModel.countryShort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, locationModel.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, locationModel.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, locationModel.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, locationModel.region)) {
            return false;
        }
        if (this.result != locationModel.result) {
            return false;
        }
        return this.status == locationModel.status;
    }

    public int hashCode() {
        // Starts from city.hashCode() times 31 and folds in countryLong, countryShort, ip,
        // latitude, longitude and region in that order, one HashCodes.combine step per field.
        int hash = HashCodes.combine(this.region, HashCodes.combine(this.longitude, HashCodes.combine(this.latitude, HashCodes.combine(this.ip, HashCodes.combine(this.countryShort, HashCodes.combine(this.countryLong, this.city.hashCode() * 31, 31), 31), 31), 31), 31), 31);
        boolean resultFlag = this.result;
        if (resultFlag) {
            resultFlag = true;
        }
        // result adds 1 or 0 before the last multiply; a running hash of 10 with result true and
        // status 200 gives (10 + 1) * 31 + 200 = 541.
        return ((hash + (resultFlag ? 1 : 0)) * 31) + this.status;
    }

    /**
     * The text uses the Java field names, such as countryLong, not the JSON names, and ends with
     * the status and a closing parenthesis.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("LocationModel(city=");
        builder.append(this.city);
        builder.append(", countryLong=");
        builder.append(this.countryLong);
        builder.append(", countryShort=");
        builder.append(this.countryShort);
        builder.append(", ip=");
        builder.append(this.ip);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", region=");
        builder.append(this.region);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(", status=");
        return builder.append(this.status).append(')').toString();
    }
}
