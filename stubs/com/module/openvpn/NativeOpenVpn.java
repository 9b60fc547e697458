// Stand-in for the native OpenVPN engine that the OpenVPN glue drives: a device-level engine that can't run here.
// It builds no tunnel and touches no network. A server with a port in 1..65535 comes up, over UDP or TCP alike;
// the states reach VpnStatusService on the main thread, as the engine's callbacks do.
package com.module.openvpn;

import android.os.Handler;
import android.os.Looper;

import com.module.vpncore.VpnStatusService;
import com.module.vpncore.base.VPN;

public class NativeOpenVpn {

    private final VpnStatusService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    public NativeOpenVpn(VpnStatusService service) {
        this.service = service;
    }

    public boolean connect(String server, int port, boolean udp) {
        if (server.isEmpty() || port < 1 || port > 65535) {
            return false;
        }
        connected = true;
        handler.post(() -> {
            service.onStateChanged(VPN.VPNState.CONNECTED);
            // no tunnel, so no traffic
            service.updateNotification(0, 0, 0, 0);
        });
        return true;
    }

    public void disconnect() {
        connected = false;
        handler.post(() -> service.onStateChanged(VPN.VPNState.NOT_CONNECTED));
    }

    public boolean isConnected() {
        return connected;
    }
}
