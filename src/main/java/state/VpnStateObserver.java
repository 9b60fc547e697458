/*
 * Mirrors each VPN state onto the home screen's button and status text. It keeps the last state on
 * the activity so the next change can be compared with it.
 */
package state;

import androidx.lifecycle.Observer;

import com.belrador.vpn.R;
import com.belrador.vpn.ui.main.MainActivity;
import com.module.vpncore.base.VPN;

import databinding.MainModeBinding;

/**
 * Shows the VPN state on the home screen. When a session ends (connected, then not connected),
 * it opens the report.
 */
public final class VpnStateObserver implements Observer<VPN.VPNState> {
    public final MainActivity activity;
    public final MainModeBinding binding;

    public VpnStateObserver(MainActivity mainActivity, MainModeBinding mainModeBinding) {
        activity = mainActivity;
        binding = mainModeBinding;
    }

    @Override
    public final void onChanged(VPN.VPNState state) {
        // The old state must be read before setVpnState overwrites it; otherwise previous always
        // equals state and the report never opens.
        VPN.VPNState previous = activity.getVpnState();
        activity.setVpnState(state);
        // selected follows isConnected(), while activated is true only during CONNECTING.
        binding.vpnButton.setSelected(state.isConnected());
        binding.vpnButton.setActivated(state == VPN.VPNState.CONNECTING);
        switch (state) {
            case CONNECTING:
                binding.vpnStateText.setText(R.string.vpn_state_connecting);
                break;
            case CONNECTED:
                binding.vpnStateText.setText(R.string.vpn_state_connected);
                break;
            case CONNECT_FAIL:
                binding.vpnStateText.setText(R.string.vpn_state_connect_fail);
                break;
            // Every other state, NOT_CONNECTED included, shows the not-connected text.
            default:
                binding.vpnStateText.setText(R.string.vpn_state_not_connected);
                break;
        }
        // The first state seen is only shown; a report needs a session seen ending here.
        if (previous == VPN.VPNState.CONNECTED && state == VPN.VPNState.NOT_CONNECTED) {
            // Only CONNECTED followed by NOT_CONNECTED opens it; CONNECT_FAIL followed by
            // NOT_CONNECTED does not, and neither does CONNECTED followed by CONNECT_FAIL.
            activity.gotoReport();
        }
    }
}
