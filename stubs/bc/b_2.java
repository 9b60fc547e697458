// Stand-in name: the generated JSON adapters reach Moshi's internal Util under this name (k = unexpectedNull,
// e = missingProperty); each hands on to the served class.
package bc;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

public final class b_2 {
    public static JsonDataException k(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException e(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }
}
