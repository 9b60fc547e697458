package com.belrador.vpn.ui.main;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.library.network.model.ConfigModel;
import com.library.network.model.Server;
import com.module.vpncore.base.VPN;
import com.belrador.vpn.common.Preferences;
import com.belrador.vpn.manager.ConfigManager;
import com.belrador.vpn.manager.VpsManager;

import app.data.convert.MultiTask;
import core.VpnStateHolder;

public final class MainViewModel extends ViewModel {
    public boolean shouldGotoReport;
    public final LiveData<VPN.VPNState> vpnState = FlowLiveDataConversions.asLiveData(VpnStateHolder.vpnState);
    /**
     * The stored connect mode is read only once, when the view model is created.
     */
    public final MutableLiveData<Integer> connectMode = new MutableLiveData<>(Integer.valueOf(Preferences.INSTANCE.getConnectMode()));
    public final LiveData<Server> selectedServer;
    public final LiveData<ConfigModel> config;

    public MainViewModel(VpsManager vpsManager, ConfigManager configManager) {
        super();
        // These use the same asLiveData conversion as vpnState but come from the injected managers,
        // so they can only be assigned here.
        selectedServer = FlowLiveDataConversions.asLiveData(vpsManager.getCurrentServer());
        config = FlowLiveDataConversions.asLiveData(configManager.getConfig());
        vpnState.observeForever(new MultiTask(this));
    }
}
