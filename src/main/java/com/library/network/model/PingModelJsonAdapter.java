/*
 * Converts PingModel to and from JSON through one delegate adapter per value type. fromJson reads
 * names in any order into a slot array indexed like the option table, then checks every slot
 * before calling the constructor. toJson writes all thirteen values under the same JSON names, so
 * its output reads back through fromJson.
 */
package com.library.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * JSON adapter generated for [PingModel]: thirteen properties, all required and non-null, under
 * the JSON names of its constructor (ver, bvpn and firstOpen differ from the field names).
 */
public final class PingModelJsonAdapter extends JsonAdapter<PingModel> {
    /**
     * selectName returns a name's position here, or -1 when the name is not listed.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<List<ServersStatus>> listOfServersStatusAdapter;

    public PingModelJsonAdapter(Moshi moshi) {
        // The order of these names fixes the indexes selectName returns, and so the cases below.
        this.options = JsonReader.Options.of("country", "ver", "bvpn", "adid", "timestamp", "plmn", "sdk",
                "simCountryIos", "lang", "aid", "pkg", "firstOpen", "serversStatus");
        // The last argument names a property only for Moshi's lookup errors; this one string
        // adapter serves all seven string fields.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "country");
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "version");
        this.booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "vpnFlag");
        this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "timestamp");
        this.listOfServersStatusAdapter = moshi.adapter(Types.newParameterizedType(List.class, ServersStatus.class),
                EmptySet.INSTANCE, "serversStatus");
    }

    @Override
    @SuppressWarnings("unchecked")
    public PingModel fromJson(JsonReader reader) throws IOException {
        // Property names in option order, used only in error messages; index 11 reports
        // installTime together with its JSON name firstOpen.
        String[] names = {"country", "version", "vpnFlag", "adid", "timestamp", "plmn", "sdk",
                "simCountryIos", "lang", "aid", "pkg", "installTime", "serversStatus"};
        // A slot stays null until its name is read.
        Object[] values = new Object[names.length];
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            Object value;
            // Indexes 1 and 6 are ver and sdk, 2 is bvpn, 4 and 11 are timestamp and firstOpen,
            // and 12 is serversStatus; all others are strings.
            switch (index) {
                case -1:
                    // Unknown names are skipped with their values.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 1:
                case 6:
                    value = this.intAdapter.fromJson(reader);
                    break;
                case 2:
                    value = this.booleanAdapter.fromJson(reader);
                    break;
                case 4:
                case 11:
                    value = this.longAdapter.fromJson(reader);
                    break;
                case 12:
                    value = this.listOfServersStatusAdapter.fromJson(reader);
                    break;
                default:
                    value = this.stringAdapter.fromJson(reader);
                    break;
            }
            // No property may be null, so an explicit JSON null fails at once, naming both forms
            // of the field, e.g. vpnFlag and bvpn.
            if (value == null) {
                throw Util.unexpectedNull(names[index], this.options.strings().get(index), reader);
            }
            // A name sent twice keeps its last value.
            values[index] = value;
        }
        reader.endObject();
        // Runs only after the whole object is read, so key order never matters; a body without
        // firstOpen throws missingProperty for installTime.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                throw Util.missingProperty(names[i], this.options.strings().get(i), reader);
            }
        }
        // Each cast matches the delegate the switch used for that index.
        return new PingModel((String) values[0], (Integer) values[1], (Boolean) values[2], (String) values[3],
                (Long) values[4], (String) values[5], (Integer) values[6], (String) values[7], (String) values[8],
                (String) values[9], (String) values[10], (Long) values[11], (List<ServersStatus>) values[12]);
    }

    @Override
    public void toJson(JsonWriter writer, PingModel value) throws IOException {
        // A null model throws here; callers that want null output wrap the adapter with nullSafe.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("country");
        this.stringAdapter.toJson(writer, value.country);
        // version goes out as ver, and further down vpnFlag goes out as bvpn and installTime as
        // firstOpen, the names fromJson matches.
        writer.name("ver");
        this.intAdapter.toJson(writer, value.version);
        writer.name("bvpn");
        this.booleanAdapter.toJson(writer, value.vpnFlag);
        writer.name("adid");
        this.stringAdapter.toJson(writer, value.adid);
        writer.name("timestamp");
        this.longAdapter.toJson(writer, value.timestamp);
        writer.name("plmn");
        this.stringAdapter.toJson(writer, value.plmn);
        writer.name("sdk");
        this.intAdapter.toJson(writer, value.sdk);
        writer.name("simCountryIos");
        this.stringAdapter.toJson(writer, value.simCountryIos);
        writer.name("lang");
        this.stringAdapter.toJson(writer, value.lang);
        writer.name("aid");
        this.stringAdapter.toJson(writer, value.aid);
        writer.name("pkg");
        this.stringAdapter.toJson(writer, value.pkg);
        writer.name("firstOpen");
        this.longAdapter.toJson(writer, value.installTime);
        writer.name("serversStatus");
        this.listOfServersStatusAdapter.toJson(writer, value.serversStatus);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PingModel)";
    }
}
