/*
 * Converts between a JSON object and a CurrentServer through Moshi for the six properties auto,
 * pingTime, portsInfo, serverAlias, serverCountry and serverIp. The constructor builds the name
 * table and three delegate adapters once, and fromJson and toJson only read those final fields.
 * fromJson collects values in any order into nullable locals and builds the object only after the
 * object is closed and all six were seen; toJson writes the six back in the table's order.
 */
package com.library.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import json.IntJsonWriter;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentServerJsonAdapter extends JsonAdapter<CurrentServer> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<List<PortsInfo>> listOfPortsInfoAdapter;
    public final JsonAdapter<String> stringAdapter;

    public CurrentServerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Position in this table is the index selectName returns and the switch in fromJson
        // matches, 0 for auto through 5 for serverIp; reordering names without renumbering the
        // cases routes values into the wrong locals.
        this.options = JsonReader.Options.of("auto", "pingTime", "portsInfo", "serverAlias", "serverCountry", "serverIp");
        Class<Integer> cls = int.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(cls, emptySet, "auto");
        // The parameterized type makes Moshi look up an adapter for List of PortsInfo, with the
        // element type known, rather than a raw List.
        this.listOfPortsInfoAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, PortsInfo.class), emptySet, "portsInfo");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "serverAlias");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public CurrentServer fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each local stays null until its name is read, so null after the loop means the property
        // never appeared; the two ints are boxed for the same reason.
        List<PortsInfo> portsInfo = null;
        Integer auto = null;
        Integer pingTime = null;
        String serverAlias = null;
        String serverCountry = null;
        String serverIp = null;
        while (jsonReader.hasNext()) {
            // A name that appears twice is read twice, and the later value overwrites the earlier
            // local.
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // On -1 the name is not consumed, so it must be skipped before its value;
                    // skipValue then drops the whole value, nested arrays or objects included.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    auto = this.intAdapter.fromJson(jsonReader);
                    // A property that is present but reads as null fails here through unexpectedNull;
                    // a property that never appears is caught after the loop through missingProperty.
                    if (auto == null) {
                        throw Util.unexpectedNull("auto", "auto", jsonReader);
                    }
                    break;
                case 1:
                    pingTime = this.intAdapter.fromJson(jsonReader);
                    if (pingTime == null) {
                        throw Util.unexpectedNull("pingTime", "pingTime", jsonReader);
                    }
                    break;
                case 2:
                    portsInfo = this.listOfPortsInfoAdapter.fromJson(jsonReader);
                    if (portsInfo == null) {
                        throw Util.unexpectedNull("portsInfo", "portsInfo", jsonReader);
                    }
                    break;
                case 3:
                    serverAlias = this.stringAdapter.fromJson(jsonReader);
                    if (serverAlias == null) {
                        throw Util.unexpectedNull("serverAlias", "serverAlias", jsonReader);
                    }
                    break;
                case 4:
                    serverCountry = this.stringAdapter.fromJson(jsonReader);
                    if (serverCountry == null) {
                        throw Util.unexpectedNull("serverCountry", "serverCountry", jsonReader);
                    }
                    break;
                case 5:
                    serverIp = this.stringAdapter.fromJson(jsonReader);
                    if (serverIp == null) {
                        throw Util.unexpectedNull("serverIp", "serverIp", jsonReader);
                    }
                    break;
            }
        }
        // The presence checks below run after the closing brace in declaration order, so the first
        // absent property is reported; with pingTime and serverIp both missing, the error names
        // pingTime.
        jsonReader.endObject();
        if (auto == null) {
            throw Util.missingProperty("auto", "auto", jsonReader);
        }
        int intValue = auto.intValue();
        if (pingTime == null) {
            throw Util.missingProperty("pingTime", "pingTime", jsonReader);
        }
        int intValue2 = pingTime.intValue();
        if (portsInfo == null) {
            throw Util.missingProperty("portsInfo", "portsInfo", jsonReader);
        }
        if (serverAlias == null) {
            throw Util.missingProperty("serverAlias", "serverAlias", jsonReader);
        }
        if (serverCountry == null) {
            throw Util.missingProperty("serverCountry", "serverCountry", jsonReader);
        }
        // The last check is inverted: a present serverIp leads straight to the constructor, with
        // auto and pingTime unboxed, in its argument order.
        if (serverIp != null) {
            return new CurrentServer(intValue, intValue2, portsInfo, serverAlias, serverCountry, serverIp);
        }
        throw Util.missingProperty("serverIp", "serverIp", jsonReader);
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, CurrentServer value) throws IOException {
        CurrentServer server = value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails here with this message before anything is written; nullSafe() wraps
        // the adapter so that it writes JSON null instead.
        Objects.requireNonNull(server, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // This name and the names passed to the two helper calls each wait for the value written
        // by the call after them, keeping names and values paired.
        jsonWriter.name("auto");
        // Writes the value, then the name of the following property
        IntJsonWriter.writeValueAndName(server.auto, this.intAdapter, jsonWriter, "pingTime");
        IntJsonWriter.writeValueAndName(server.pingTime, this.intAdapter, jsonWriter, "portsInfo");
        this.listOfPortsInfoAdapter.toJson(jsonWriter, server.portsInfo);
        jsonWriter.name("serverAlias");
        this.stringAdapter.toJson(jsonWriter, server.serverAlias);
        jsonWriter.name("serverCountry");
        this.stringAdapter.toJson(jsonWriter, server.serverCountry);
        jsonWriter.name("serverIp");
        this.stringAdapter.toJson(jsonWriter, server.serverIp);
        jsonWriter.endObject();
    }

    /**
     * Returns a fixed label for the adapted type, independent of any state.
     */
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(CurrentServer)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(CurrentServer)";
    }
}
