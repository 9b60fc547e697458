/*
 * Serves as an event-store function, a JSON parser and an encoder registrar in one object. As a
 * function it reads every remaining cursor row and joins the byte blobs in column 0 into one
 * array. As a parser it hands the reader straight to JsonParsing.parse. The three shared instances
 * are built with different ints but hold no state.
 */
package app.data.convert;

import android.database.Cursor;
import android.util.JsonReader;

import java.util.ArrayList;

import config.EncoderConfigs;
import encoders.EncoderRegistry;
import encoders.Encoders;
import parsing.JsonParsing;
import persistence.EventStore;
import transport.Encoding;

public final class CursorReader implements EventStore.Function, Encoders.Registrar, JsonParsing.Parser {
    public static final CursorReader BLOB_READER = new CursorReader(1);
    public static final CursorReader JSON_READER = new CursorReader(2);
    public static final CursorReader MAP_READER = new CursorReader(3);

    public CursorReader(int i) {
    }

    // Joins the blobs in column 0 of all rows into a single array.
    @Override // persistence.EventStore.Function
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding ref = EventStore.ENCODING;
        // There are two passes: the first collects the blobs and sums their lengths, so the result
        // can be allocated once at its exact size.
        ArrayList blobs = new ArrayList();
        int len = 0;

        // Reading starts from the cursor's current position and leaves the cursor after its last
        // row. An empty cursor yields a zero-length array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            blobs.add(blob);
            len += blob.length;
        }
        // For example, rows holding 3 and 5 bytes give len 8. The second blob is then copied
        // starting at offset 3.
        byte[] result = new byte[len];
        int i = 0;
        for (int i2 = 0; i2 < blobs.size(); i2++) {
            byte[] blob2 = (byte[]) blobs.get(i2);
            System.arraycopy(blob2, 0, result, i, blob2.length);
            // The value i is the write offset. It always equals the total length of the blobs
            // copied so far.
            i += blob2.length;
        }
        return result;
    }

    @Override // parsing.JsonParsing.Parser
    public Object readJson(JsonReader jsonReader) {
        return JsonParsing.parse(jsonReader);
    }

    @Override // encoders.Encoders.Registrar
    public void register(EncoderRegistry registry) {
        Encoders.Registrar<Object> reader = EncoderConfigs.DEFAULT_REGISTRAR;
    }
}
