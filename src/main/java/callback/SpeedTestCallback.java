/*
 * Connects the traffic meter to the speed test screen. The activity formats each reported receive
 * speed and maps it to a gauge position, and both go into the binding's speed view.
 */
package callback;

import com.belrador.vpn.ui.speedtest.SpeedTestActivity;

import databinding.SpeedTestBinding;

import kotlin.Pair;

import traffic.NetTraffics;

/**
 * Moves the speed gauge's needle and texts to each receive speed that NetTraffics reports.
 */
public final class SpeedTestCallback implements NetTraffics.Callback {
    public final SpeedTestBinding binding;
    public final SpeedTestActivity activity;

    public SpeedTestCallback(SpeedTestBinding binding, SpeedTestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onSpeed(long speed) {
        // The pair holds the number text first and the unit second, matching the two setters
        // below.
        Pair<String, String> text = activity.formatSpeed(speed);
        // The needle moves before the texts change, and all three updates come from the same speed
        // value.
        binding.speedView.setProgress(activity.speedToProgress(speed));
        binding.speedView.setSpeedText(text.getFirst());
        binding.speedView.setUnitText(text.getSecond());
    }
}
