package com.belrador.vpn.ui.report;

import androidx.lifecycle.LiveData;

import com.library.network.model.Server;
import com.module.vpncore.base.VPN;
import com.belrador.vpn.manager.VpsManager;

import lifecycle.BaseViewModel;
import lifecycle.FlowConversions;
import vpnstate.VpnStateBus;

public final class ReportViewModel extends BaseViewModel {
    public final LiveData<Server> selectedServer;
    public final LiveData<VPN.VPNState> vpnState;

    /**
     * This exposes the current server and the shared VPN state, with the same toLiveData arguments
     * that MainViewModel uses.
     */
    public ReportViewModel(VpsManager vpsManager) {
        super();
        selectedServer = FlowConversions.toLiveData(vpsManager.currentServer, null, 0L, 3);
        vpnState = FlowConversions.toLiveData(VpnStateBus.states, null, 0L, 3);
    }
}
