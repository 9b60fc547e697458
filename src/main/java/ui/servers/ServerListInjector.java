/*
 * Injects a ServerListActivity the first time its context becomes available. It sets the injected
 * flag before resolving the component, so later callbacks return early. The casts require that the
 * activity is a ServerListActivity and that its component implements ServerListComponent.
 */
package ui.servers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belrador.vpn.ui.list.ServerListActivity;

public class ServerListInjector implements OnContextAvailableListener {
    public final InjectedAppActivity activity;

    @Override // OnContextAvailableListener
    public void onContextAvailable(Context context) {
        InjectedAppActivity injectedAppActivity = this.activity;

        if (injectedAppActivity.injected) {
            return;
        }

        injectedAppActivity.injected = true;
        ((ServerListComponent) injectedAppActivity.generatedComponent())
                .injectServerListActivity((ServerListActivity) injectedAppActivity);
    }

    public ServerListInjector(InjectedAppActivity injectedAppActivity) {
        this.activity = injectedAppActivity;
    }
}
