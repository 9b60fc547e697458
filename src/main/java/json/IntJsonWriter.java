package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class IntJsonWriter {
    /**
     * Both calls use the same writer, so the int's output comes before the name.
     */
    public static void writeValueAndName(int value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {

        adapter.toJson(writer, value);
        writer.name(name);
    }
}
