/*
 * Converts between JSON objects and VpsModel for Moshi. fromJson walks the object key by key and
 * matches each name against options, whose order fixes the indices 0–4. Each matched value is
 * stored in a local, and unknown keys are skipped. After the object ends, each of the five
 * properties must have been seen, and the model is built from them. toJson writes the same five
 * keys in a fixed order. One int adapter is shared by certVer and status, and one list adapter is
 * shared by proServers and servers.
 */
package com.library.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import json.IntJsonWriter;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

/**
 * Extends the raw JsonAdapter, so fromJson returns Object and toJson must cast its argument back
 * to VpsModel.
 */
public final class VpsModelJsonAdapter extends JsonAdapter {
    public final JsonAdapter<String> certUrlAdapter;
    public final JsonAdapter<Integer> certVerAdapter;
    public final JsonReader.Options options;
    /**
     * Serves both proServers and servers, since the two fields have the same List<Server> type.
     */
    public final JsonAdapter<List<Server>> serversAdapter;

    public VpsModelJsonAdapter(Moshi moshi) {
        // The name order here is the index contract used by fromJson: cert_url=0, cert_ver=1,
        // pro_servers=2, servers=3, status=4.
        this.options = JsonReader.Options.of("cert_url", "cert_ver", "pro_servers", "servers", "status");
        this.certUrlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "certUrl");
        // Integer.TYPE requests the adapter for primitive int; it is reused later for the status
        // field.
        this.certVerAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "certVer");
        this.serversAdapter = moshi.adapter(Types.newParameterizedType(List.class, Server.class), EmptySet.INSTANCE, "proServers");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        String certUrl = null;
        Integer certVer = null;
        List proServers = null;
        List servers = null;
        Integer status = null;
        while (reader.hasNext()) {
            // Returns the position of the current name in options, or -1 when the name is not one
            // of the five.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    String certUrlValue = this.certUrlAdapter.fromJson(reader);
                    certUrl = certUrlValue;
                    // An explicit JSON null is rejected here at once, while a key that is absent
                    // altogether is caught after the loop.
                    if (certUrlValue == null) {
                        throw Util.unexpectedNull("certUrl", "cert_url", reader);
                    }
                } else if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            // Index 4 is status, which is read through the same int adapter as
                            // certVer.
                            if (index == 4) {
                                Integer statusValue = this.certVerAdapter.fromJson(reader);
                                status = statusValue;
                                if (statusValue == null) {
                                    throw Util.unexpectedNull("status", "status", reader);
                                }
                            }
                        } else {
                            // Index 3, for example {"servers":[...]}, lands here; index 2 takes
                            // the else branch below with the same list adapter.
                            List serversValue = this.serversAdapter.fromJson(reader);
                            servers = serversValue;
                            if (serversValue == null) {
                                throw Util.unexpectedNull("servers", "servers", reader);
                            }
                        }
                    } else {
                        List proServersValue = this.serversAdapter.fromJson(reader);
                        proServers = proServersValue;
                        if (proServersValue == null) {
                            throw Util.unexpectedNull("proServers", "pro_servers", reader);
                        }
                    }
                } else {
                    certVer = this.certVerAdapter.fromJson(reader);
                    if (certVer == null) {
                        throw Util.unexpectedNull("certVer", "cert_ver", reader);
                    }
                }
            } else {
                // Unknown keys and their values are consumed and ignored, so extra fields in the
                // payload do not break parsing.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Required-field checks run in field order, so the first absent property is the one
        // reported.
        if (certUrl == null) {
            throw Util.missingProperty("certUrl", "cert_url", reader);
        }
        if (certVer == null) {
            throw Util.missingProperty("certVer", "cert_ver", reader);
        }
        int intValue = certVer.intValue();
        if (proServers == null) {
            throw Util.missingProperty("proServers", "pro_servers", reader);
        }
        if (servers == null) {
            throw Util.missingProperty("servers", "servers", reader);
        }
        // A key repeated in the input overwrites its local on each read, so the last occurrence
        // wins.
        if (status != null) {
            return new VpsModel(certUrl, intValue, proServers, servers, status.intValue());
        }
        throw Util.missingProperty("status", "status", reader);
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        VpsModel value_ = (VpsModel) value;
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("cert_url");
        this.certUrlAdapter.toJson(writer, value_.certUrl);
        writer.name("cert_ver");
        // Writes the int value, then the name of the next property.
        IntJsonWriter.writeValueAndName(value_.certVer, this.certVerAdapter, writer, "pro_servers");
        // No name call precedes this, because the helper above has already written "pro_servers".
        this.serversAdapter.toJson(writer, value_.proServers);
        writer.name("servers");
        this.serversAdapter.toJson(writer, value_.servers);
        writer.name("status");
        // status goes through the same int adapter as certVer.
        this.certVerAdapter.toJson(writer, value_.status);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VpsModel)";
    }
}
