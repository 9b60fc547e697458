package com.belrador.vpn.ui.report;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.library.network.model.Server;
import com.module.vpncore.base.VPN;
import com.belrador.vpn.manager.VpsManager;

import core.VpnStateHolder;

public final class ReportViewModel extends ViewModel {
    public final LiveData<Server> selectedServer;
    public final LiveData<VPN.VPNState> vpnState;

    /**
     * This exposes the current server and the shared VPN state, with the same asLiveData conversion
     * that MainViewModel uses.
     */
    public ReportViewModel(VpsManager vpsManager) {
        super();
        selectedServer = FlowLiveDataConversions.asLiveData(vpsManager.getCurrentServer());
        vpnState = FlowLiveDataConversions.asLiveData(VpnStateHolder.vpnState);
    }
}
