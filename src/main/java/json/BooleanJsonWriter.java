package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class BooleanJsonWriter {
    /**
     * Both calls use the same writer, so the boolean's output comes before the string's.
     */
    public static void writeBooleanAndString(boolean i, JsonAdapter adapter, JsonWriter writer, String str) throws IOException {

        adapter.toJson(writer, i);
        writer.name(str);

        return;
    }
}
