// Stand-in for Firebase datatransport's LogResponse.fromJson under its scrambled name: reads the wait before the next
// upload from a CCT response.
package com.google.android.datatransport.cct.internal;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

import backend.LogResponseBody;

public final class i_2 {
    public static Object a(Reader reader) throws IOException {
        long wait = 0L;
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if ("nextRequestWaitMillis".equals(json.nextName())) {
                wait = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new LogResponseBody(wait);
    }
}
