/*
 * Lets each VPN type supply its own VPN objects, with a context attached and its type reported.
 */
package vpnfactory;

import android.content.Context;

import com.module.vpncore.base.VPN;

import vpntype.VpnType;

/**
 * Creates the VPNs of one type; VpnRegistry keeps one factory per type.
 */
public interface VpnFactory {

    VPN createVpn();

    void attachContext(Context context);

    VpnType getType();
}
