/*
 * Static MMKV store, which must be set before use, and a Locale.ROOT timestamp formatter.
 */
package app.core;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppStorage {
    public static MMKV mmkv;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT);
}
