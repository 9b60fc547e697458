/*
 * Gives VpnRegistry a new OpenVpn for each createVpn call, stored under OpenVpn.TYPE;
 * attachContext keeps nothing.
 */
package com.module.openvpn;

import android.content.Context;

import com.module.vpncore.base.VPN;

import vpnfactory.VpnFactory;

import vpntype.VpnType;

public class OpenVpnFactory implements VpnFactory {

    @Override
    public VPN createVpn() {
        return new OpenVpn();
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public VpnType getType() {
        return OpenVpn.TYPE;
    }
}
