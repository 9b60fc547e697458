/*
 * Runs a speed test screen. On setup it creates and starts a traffic sampler, then gives it a
 * callback holding the binding and this activity. formatSpeed and speedToProgress turn a raw speed
 * into display text with a unit, and into a gauge position from 0 to 1. The sampler is stopped in
 * onDestroy.
 */
package com.belrador.vpn.ui.speedtest;

import callback.SpeedTestCallback;

import com.belrador.vpn.ui.base.AppActivity;

import navigation.BackNavigationListener;

import databinding.SpeedTestBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Pair;

import traffic.NetTraffics;

public final class SpeedTestActivity extends AppActivity<SpeedTestBinding> {
    public NetTraffics netTraffics;

    @Override
    public void initView(SpeedTestBinding binding) {
        this.netTraffics = new NetTraffics(1);
        netTraffics.start();

        binding.toolbar.setNavigationOnClickListener(new BackNavigationListener(this));

        netTraffics.setCallback(new SpeedTestCallback(binding, this));
    }

    /**
     * Uses decimal units with one decimal place, rounding half up. For example, 1,234,567 gives
     * ("1.2", "mb/s"). The thresholds are strict, so exactly 1,000,000 stays "1000.0" kb/s.
     */
    public final Pair<String, String> formatSpeed(long speed) {
        if (speed > 1000000000L) {
            BigDecimal value = BigDecimal.valueOf(speed);
            return new Pair<>(value.divide(new BigDecimal(1000L * 1000 * 1000), 1, RoundingMode.HALF_UP).toString(), "gb/s");
        } else {
            BigDecimal value = BigDecimal.valueOf(speed);

            if (speed > 1000000L) {
                return new Pair<>(value.divide(new BigDecimal(1000L * 1000), 1, RoundingMode.HALF_UP).toString(), "mb/s");
            } else {
                return new Pair<>(value.divide(new BigDecimal(1000L), 1, RoundingMode.HALF_UP).toString(), "kb/s");
            }
        }
    }

    public final float speedToProgress(long speed) {
        // Caps speed at 100,000,000 and scales it to 0..1, then eases out with 1 - (1 - x)^20 so
        // low speeds move the gauge quickly: 5,000,000 gives x = 0.05 and about 0.64, and
        // 100,000,000 or more gives 1.
        return (float) (1.0F - Math.pow(1.0F - ((double) Math.min(speed, 1000L * 1000 * 100) / (1000L * 1000 * 100)), 20));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        netTraffics.stop();
    }
}
