/*
 * Observes one LiveData for the server list screen, with its behavior fixed by the constructor
 * through kind. The two-page constructor mirrors a Boolean onto both pages. The page-and-activity
 * constructor turns a server list into Pro nodes for one page.
 */
package observers;

import androidx.lifecycle.Observer;

import com.library.network.model.Server;
import com.belrador.vpn.ui.list.ServerListActivity;
import com.belrador.vpn.ui.list.ServerType;

import java.util.List;

import ui.servers.ServerPage;

/**
 * kind 0 shows the loading state on both pages' pull-to-refresh spinners. kind 1 fills the Pro page
 * with the pro servers grouped by country.
 */
public final class ServerPagesObserver implements Observer<Object> {
    public final int kind;
    public final ServerPage page;
    /**
     * Holds the Pro page for kind 0 and the ServerListActivity for kind 1, and onChanged casts it
     * to match.
     */
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                // The value must be a non-null Boolean, because unboxing null throws.
                boolean loading = (Boolean) obj;
                this.page.setRefreshing(loading);
                ((ServerPage) this.target).setRefreshing(loading);
                return;
            }
            default: {
                ServerListActivity activity = (ServerListActivity) this.target;
                this.page.submitServers(activity.toNodeList((List<Server>) obj, ServerType.Pro));
                return;
            }
        }
    }

    public ServerPagesObserver(ServerPage freePage, ServerPage proPage) {
        this.kind = 0;
        this.page = freePage;
        this.target = proPage;
    }

    public ServerPagesObserver(ServerPage serverPage, ServerListActivity serverListActivity) {
        this.kind = 1;
        this.page = serverPage;
        this.target = serverListActivity;
    }
}
