/*
 * Converts ConnectMode objects to and from JSON objects with a "configs" list and an int "mode",
 * both required. fromJson gathers the two values and then checks that each was present. Because
 * there are no defaults, it always uses the public constructor, with no mask and no reflection.
 */
package com.library.network.model;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class ConnectModeJsonAdapter extends JsonAdapter<ConnectMode> {

    /**
     * Index 0 is "configs" and index 1 is "mode", matching the case labels below.
     */
    public final JsonReader.Options options = JsonReader.Options.of("configs", "mode");

    public final JsonAdapter<List<ConnectConfig>> configsAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public ConnectModeJsonAdapter(final Moshi moshi) {
        configsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConnectConfig.class), EmptySet.INSTANCE, "configs");
        intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "mode");
    }

    @Override
    public ConnectMode fromJson(final JsonReader reader) throws IOException {
        // Both start as null so that a missing key can be detected after the loop.
        List<ConnectConfig> configs = null;
        Integer mode = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    configs = configsAdapter.fromJson(reader);
                    // A JSON null is rejected here, while a key that never appears is caught after
                    // the loop.
                    if (configs == null) {
                        throw Util.unexpectedNull("configs", "configs", reader);
                    }
                    break;
                case 1:
                    mode = intAdapter.fromJson(reader);
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // For {"mode":1}, configs is still null here and missingProperty is thrown.
        if (configs == null) {
            throw Util.missingProperty("configs", "configs", reader);
        }
        if (mode == null) {
            throw Util.missingProperty("mode", "mode", reader);
        }
        // By this point mode is non-null, so unboxing it into the int parameter cannot fail.
        return new ConnectMode(configs, mode);
    }

    @Override
    public void toJson(final JsonWriter writer, final ConnectMode value) throws IOException {
        // Rejects a null value. Both keys are always written, configs first.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("configs");
        configsAdapter.toJson(writer, value.configs);
        writer.name("mode");
        intAdapter.toJson(writer, value.mode);
        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder(40).append("GeneratedJsonAdapter(ConnectMode)").toString();
    }
}
