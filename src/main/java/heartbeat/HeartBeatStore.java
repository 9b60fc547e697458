package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStore {
    /**
     * Day-level keys: two times count as one day only if day, month, year and zone name all format
     * alike.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public static HeartBeatStore instance;
    public final SharedPreferences preferences;

    /**
     * Stores the timestamp and returns true when the key is new or its stored time falls on
     * another day; otherwise writes nothing and returns false. Example: 23:59, then 00:01 the next
     * day, gives true.
     */
    public synchronized boolean recordHeartbeat(String key, long timestamp) {
        if (!this.preferences.contains(key)) {
            this.preferences.edit().putLong(key, timestamp).apply();

            return true;
        }

        long l = this.preferences.getLong(key, -1);
        Date date2 = new Date(l);
        Date date = new Date(timestamp);

        String format = DATE_FORMAT.format(date2);
        String format2 = DATE_FORMAT.format(date);
        if (!format.equals(format2)) {
            this.preferences.edit().putLong(key, timestamp).apply();

            return true;
        }

        return false;
    }

    public HeartBeatStore(final Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }
}
