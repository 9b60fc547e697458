/*
 * Handles the toolbar refresh item and server selection for ServerListActivity. Both paths first
 * ask the VPN presenter whether it is connected. While connected, they show an AdsDialogFragment
 * tagged DisconnectDialog whose callback, a RefreshAction or a SelectServerAction, holds the
 * pending step. While disconnected, they refresh the view model or select the server at once.
 */
package ui.servers;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.library.network.model.Server;
import com.belrador.vpn.R;
import com.belrador.vpn.ui.list.ServerListActivity;
import com.belrador.vpn.ui.list.RefreshAction;
import com.belrador.vpn.ui.list.SelectServerAction;

import dialog.AdsDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServerListMenuHandler implements Toolbar.OnMenuItemClickListener, ServerSelectListener {
    public final ServerListActivity activity;

    public ServerListMenuHandler(ServerListActivity serverListActivity, int unused) {
        this.activity = serverListActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // True only for R.id.refresh, so the toolbar treats any other menu item as not handled.
        boolean handled;

        ServerListActivity serverListActivity = this.activity;

        Intrinsics.checkNotNullParameter(serverListActivity, "this$0");

        if (
                menuItem.getItemId() == R.id.refresh
        ) {
            if (
                    serverListActivity.getVpnPresenter().isConnected()
            ) {
                AdsDialogFragment adsDialogFragment = new AdsDialogFragment();

                // The refresh is handed to the dialog's callback instead of running now.
                adsDialogFragment.callback = new RefreshAction(serverListActivity);

                adsDialogFragment.show(
                        serverListActivity.getSupportFragmentManager(),
                        "DisconnectDialog"
                );
            } else {
                serverListActivity.getViewModel().refresh();
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void onServerSelected(Server server) {
        ServerListActivity serverListActivity = this.activity;

        Intrinsics.checkNotNullParameter(serverListActivity, "this$0");
        Intrinsics.checkNotNullParameter(server, "it");

        if (
                serverListActivity.getVpnPresenter().isConnected()
        ) {
            AdsDialogFragment adsDialogFragment = new AdsDialogFragment();

            // SelectServerAction keeps both the activity and the chosen server for the deferred
            // selection.
            adsDialogFragment.callback = new SelectServerAction(serverListActivity, server);

            adsDialogFragment.show(
                    serverListActivity.getSupportFragmentManager(),
                    "DisconnectDialog"
            );
        } else {
            // Not connected, so no dialog is needed and the server is applied immediately.
            serverListActivity.selectServer(server);
        }
    }
}
