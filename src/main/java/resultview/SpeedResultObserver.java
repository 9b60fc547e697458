/*
 * Converts each speed test sample into Mbit/s and writes it to the dial, the speed text and the
 * ping text.
 */
package resultview;

import androidx.lifecycle.Observer;

import com.belrador.vpn.R;
import com.belrador.vpn.ui.speedtest2.SpeedTest2Activity;

import databinding.SpeedTest2Binding;

import speedtest.SpeedSample;

/**
 * Shows a download sample as a speed in Mbit/s on the dial and in text, with the server's ping.
 */
public final class SpeedResultObserver implements Observer<SpeedSample> {
    public final SpeedTest2Binding binding;
    public final SpeedTest2Activity activity;

    public SpeedResultObserver(SpeedTest2Binding binding, SpeedTest2Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onChanged(SpeedSample sample) {
        // The first sample, before any byte is read, has no elapsed time and shows 0.
        float speed = sample.getElapsed() > 0 ? sample.getBytes() * 8F / (sample.getElapsed() * 1000F) : 0F;
        // speed is bits divided by elapsed microseconds, which gives Mbit/s; for example,
        // 1,250,000 bytes in 1000 ms gives 10,000,000 / 1,000,000 = 10.
        binding.speedView.setSpeed(speed);
        binding.speed.setText(activity.getString(R.string.speed_mbps, speed));
        binding.ping.setText(activity.getString(R.string.ping_ms, sample.getPing()));
    }
}
