package com.belrador.vpn.ui.main;

import androidx.lifecycle.LiveData;

import com.library.network.model.ConfigModel;
import com.library.network.model.Server;
import com.module.vpncore.base.VPN;
import com.belrador.vpn.common.Preferences;
import com.belrador.vpn.manager.ConfigManager;
import com.belrador.vpn.manager.VpsManager;

import lifecycle.BaseViewModel;
import lifecycle.FlowConversions;
import lifecycle.MutableLiveValue;
import app.data.convert.MultiTask;
import vpnstate.VpnStateBus;

public final class MainViewModel extends BaseViewModel {
    public boolean isInitialized;
    public final LiveData<VPN.VPNState> vpnState = FlowConversions.toLiveData(VpnStateBus.states, null, 0L, 3);
    /**
     * The stored theme is read only once, when the view model is created.
     */
    public final MutableLiveValue<Integer> themeIndex = new MutableLiveValue<>(Integer.valueOf(Preferences.INSTANCE.getTheme()));
    public final LiveData<Server> selectedServer;
    public final LiveData<ConfigModel> config;

    public MainViewModel(VpsManager vpsManager, ConfigManager configManager) {
        super();
        // These use the same toLiveData arguments as vpnState but come from the injected managers,
        // so they can only be assigned here.
        selectedServer = FlowConversions.toLiveData(vpsManager.currentServer, null, 0L, 3);
        config = FlowConversions.toLiveData(configManager.config, null, 0L, 3);
        vpnState.e(new MultiTask(this));
    }
}
