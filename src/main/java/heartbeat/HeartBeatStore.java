/*
 * Records at most one heartbeat per key per calendar day in the "FirebaseAppHeartBeat"
 * preferences. recordHeartbeat stores the timestamp and returns true when the key is new or the
 * stored day differs; otherwise it stores nothing and returns false. The method is synchronized,
 * so concurrent callers on one instance cannot both report the same day.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStore {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public static HeartBeatStore instance;
    public final SharedPreferences preferences;

    public synchronized boolean recordHeartbeat(String key, long timestamp) {
        if (!this.preferences.contains(key)) {
            this.preferences.edit().putLong(key, timestamp).apply();

            return true;
        }

        // The -1 default is never used, because the key is known to exist at this point.
        long storedTime = this.preferences.getLong(key, -1);
        Date storedDate = new Date(storedTime);
        Date newDate = new Date(timestamp);

        String storedDay = DATE_FORMAT.format(storedDate);
        String newDay = DATE_FORMAT.format(newDate);
        // Days are compared as formatted strings that include the time zone, so two times an hour
        // apart on one day give false, while a pair that crosses midnight gives true and
        // overwrites the stored time.
        if (!storedDay.equals(newDay)) {
            this.preferences.edit().putLong(key, timestamp).apply();

            return true;
        }

        return false;
    }

    public HeartBeatStore(final Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
    }
}
