/*
 * Reports download speed by sampling the cumulative received-byte total and dividing its growth by
 * the interval. start takes a baseline and schedules the first sample one interval later. Each
 * sample reports, moves the baseline and reschedules itself until stop removes it.
 */
package traffic;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Samples the device's received bytes (all interfaces of /proc/net/dev) every interval seconds on
 * the main thread and reports the receive speed in bytes per second.
 */
public final class NetTraffics {
    public interface Callback {
        void onSpeed(long speed);
    }

    /**
     * Seconds between samples; it must be above zero, because it divides the byte difference.
     */
    public final int interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private long lastBytes;

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            long bytes = receivedBytes();
            if (callback != null) {
                // For example, with interval 2, lastBytes 10,000 and bytes 16,000, it reports
                // 3,000 bytes per second. With no callback set, sampling still runs and the
                // baseline still moves.
                callback.onSpeed((bytes - lastBytes) / interval);
            }
            lastBytes = bytes;
            handler.postDelayed(this, interval * 1000L);
        }
    };

    public NetTraffics(int interval) {
        this.interval = interval;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        lastBytes = receivedBytes();
        handler.postDelayed(sample, interval * 1000L);
    }

    public void stop() {
        handler.removeCallbacks(sample);
    }

    // The receive byte count is the first number after "name:" on each interface's line.
    private static long receivedBytes() {
        long total = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/dev"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon >= 0) {
                    // Header lines have no colon and are skipped; a line "  wlan0: 52340 410 0
                    // ..." adds 52340.
                    total += Long.parseLong(line.substring(colon + 1).trim().split("\\s+")[0]);
                }
            }
        } catch (IOException e) {
            // On a read error, the total gathered so far is returned, which may be 0.
            e.printStackTrace();
        }
        return total;
    }
}
