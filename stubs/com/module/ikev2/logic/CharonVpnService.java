// Stand-in for strongSwan's charon daemon, which the IKEv2 glue drives through libandroidbridge and its VpnService:
// a device-level engine that can't run here. It builds no tunnel and touches no network. A gateway with a port in
// 1..65535 comes up; the states reach VpnStatusService on the main thread, as charon's callbacks do.
package com.module.ikev2.logic;

import android.os.Handler;
import android.os.Looper;

import com.module.vpncore.VpnStatusService;
import com.module.vpncore.base.VPN;

/**
 * Unlike strongSwan's class, this is no VpnService; isConnected turns true at once, before the
 * service hears CONNECTED.
 */
public class CharonVpnService {

    private final VpnStatusService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    public CharonVpnService(VpnStatusService service) {
        this.service = service;
    }

    public boolean connect(String gateway, int port) {
        if (gateway.isEmpty() || port < 1 || port > 65535) {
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
