/*
 * Reads and writes LocationModel as a JSON object of nine properties, using the names country_long
 * and country_short where the Java fields are camel case. The constructor fetches a string, a
 * boolean and an int adapter from Moshi once, and the seven string properties share the one string
 * adapter. fromJson collects values in any order into nullable locals, skips unknown names, and
 * builds the model only after the object is closed and all nine were seen; toJson writes the same
 * nine in table order.
 */
package com.library.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import json.BooleanJsonWriter;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class LocationModelJsonAdapter extends JsonAdapter<LocationModel> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public LocationModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index i of this table is case i in fromJson, from 0 for city to 8 for status; inserting
        // a name shifts every later case.
        this.options = JsonReader.Options.of("city", "country_long", "country_short", "ip", "latitude", "longitude", "region", "result", "status");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "city");
        // Boolean.TYPE and Integer.TYPE request the adapters for primitive boolean and int,
        // matching the primitive fields result and status.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "result");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "status");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public LocationModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // status and result are boxed so that null can mean never seen; a real status of 0 or
        // result of false is non-null and counts as present.
        Integer status = null;
        String city = null;
        String countryLong = null;
        String countryShort = null;
        String ip = null;
        String latitude = null;
        String longitude = null;
        String region = null;
        Boolean result = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // selectName gives -1 for a name outside the table and leaves it unread, so both
                // the name and its whole value are skipped and the loop moves to the next
                // property.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A property that appears twice is read twice, and the later value replaces
                    // the earlier one.
                    city = this.stringAdapter.fromJson(jsonReader);
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", jsonReader);
                    }
                    break;
                case 1:
                    countryLong = this.stringAdapter.fromJson(jsonReader);
                    if (countryLong == null) {
                        // unexpectedNull receives both the Java name and the JSON name; they differ
                        // only for countryLong and countryShort.
                        throw Util.unexpectedNull("countryLong", "country_long", jsonReader);
                    }
                    break;
                case 2:
                    countryShort = this.stringAdapter.fromJson(jsonReader);
                    if (countryShort == null) {
                        throw Util.unexpectedNull("countryShort", "country_short", jsonReader);
                    }
                    break;
                case 3:
                    ip = this.stringAdapter.fromJson(jsonReader);
                    if (ip == null) {
                        throw Util.unexpectedNull("ip", "ip", jsonReader);
                    }
                    break;
                case 4:
                    latitude = this.stringAdapter.fromJson(jsonReader);
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", jsonReader);
                    }
                    break;
                case 5:
                    longitude = this.stringAdapter.fromJson(jsonReader);
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", jsonReader);
                    }
                    break;
                case 6:
                    region = this.stringAdapter.fromJson(jsonReader);
                    if (region == null) {
                        throw Util.unexpectedNull("region", "region", jsonReader);
                    }
                    break;
                case 7:
                    result = this.booleanAdapter.fromJson(jsonReader);
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", jsonReader);
                    }
                    break;
                case 8:
                    status = this.intAdapter.fromJson(jsonReader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", jsonReader);
                    }
                    break;
            }
        }
        // The presence checks run after the closing brace in field order, so the first absent one
        // is reported; an object holding only status fails on city.
        jsonReader.endObject();
        if (city == null) {
            throw Util.missingProperty("city", "city", jsonReader);
        }
        if (countryLong == null) {
            throw Util.missingProperty("countryLong", "country_long", jsonReader);
        }
        if (countryShort == null) {
            throw Util.missingProperty("countryShort", "country_short", jsonReader);
        }
        if (ip == null) {
            throw Util.missingProperty("ip", "ip", jsonReader);
        }
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", jsonReader);
        }
        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", jsonReader);
        }
        if (region == null) {
            throw Util.missingProperty("region", "region", jsonReader);
        }
        if (result == null) {
            throw Util.missingProperty("result", "result", jsonReader);
        }
        // result is unboxed only after its null check, because booleanValue on null would throw a
        // NullPointerException.
        boolean booleanValue = result.booleanValue();
        // The final check is inverted: a present status leads straight to the constructor, in its
        // parameter order; otherwise control falls to the missingProperty throw.
        if (status != null) {
            return new LocationModel(city, countryLong, countryShort, ip, latitude, longitude, region, booleanValue, status.intValue());
        }
        throw Util.missingProperty("status", "status", jsonReader);
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, LocationModel value) throws IOException {
        LocationModel locationModel = value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Writing a null model fails here with this message; wrapping the adapter with nullSafe()
        // writes JSON null instead.
        Objects.requireNonNull(locationModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // Names are written with their JSON spelling, such as country_long for countryLong, so the
        // keys written match those fromJson accepts.
        jsonWriter.name("city");
        this.stringAdapter.toJson(jsonWriter, locationModel.city);
        jsonWriter.name("country_long");
        this.stringAdapter.toJson(jsonWriter, locationModel.countryLong);
        jsonWriter.name("country_short");
        this.stringAdapter.toJson(jsonWriter, locationModel.countryShort);
        jsonWriter.name("ip");
        this.stringAdapter.toJson(jsonWriter, locationModel.ip);
        jsonWriter.name("latitude");
        this.stringAdapter.toJson(jsonWriter, locationModel.latitude);
        jsonWriter.name("longitude");
        this.stringAdapter.toJson(jsonWriter, locationModel.longitude);
        jsonWriter.name("region");
        this.stringAdapter.toJson(jsonWriter, locationModel.region);
        jsonWriter.name("result");
        // Writes the value, then the name of the following property
        BooleanJsonWriter.writeValueAndName(locationModel.result, this.booleanAdapter, jsonWriter, "status");
        // Supplies the value for the status name opened by the previous call, boxing the primitive
        // for the Integer adapter.
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(locationModel.status));
        jsonWriter.endObject();
    }

    /**
     * Returns a constant label for the adapted type, independent of any state.
     */
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(LocationModel)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(LocationModel)";
    }
}
