package json;

import com.squareup.moshi.k_2;
import com.squareup.moshi.p_2;

import java.io.IOException;

public final class IntJsonWriter {
    /**
     * Both calls use the same writer, so the int's output comes before the string's.
     */
    public static void writeIntAndString(int i, k_2 adapter, p_2 writer, String str) throws IOException {

        adapter.f(writer, i);
        writer.q(str);

        return;
    }
}
