/*
 * Wraps one of two targets for the server list screen, and the constructor decides which. Built
 * with a ServerSelectListener, it gates server taps on the pro flag. Built with a ServerPage, it
 * observes a server list and submits it as Free nodes. Each method casts target to the type its
 * constructor stored, so calling the other method throws ClassCastException.
 */
package observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.library.network.model.Server;
import com.belrador.vpn.common.Preferences;
import com.belrador.vpn.ui.list.ServerListActivity;
import com.belrador.vpn.ui.list.ServerType;
import com.belrador.vpn.ui.subscribe.SubscribeActivity;

import java.util.List;

import ui.servers.ServerPage;
import ui.servers.ServerSelectListener;

/**
 * kind 0 guards the Pro page's taps: a pro user's tap goes on to the shared handler, a free user is
 * sent to subscribe. kind 1 fills the Free page with the free servers grouped by country.
 */
public final class ProSelectListener implements ServerSelectListener, Observer<List<Server>> {
    public final Object target;
    public final ServerListActivity activity;

    @Override
    public void onServerSelected(Server server) {
        if (Preferences.INSTANCE.isPro()) {
            ((ServerSelectListener) this.target).onServerSelected(server);
        } else {
            // A free user's tap never reaches target; it opens the subscribe screen with entrance
            // set to "server_pro".
            Intent intent = new Intent(this.activity, SubscribeActivity.class);
            intent.putExtra("entrance", "server_pro");
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onChanged(List<Server> list) {
        ((ServerPage) this.target).submitServers(this.activity.toNodeList(list, ServerType.Free));
    }

    public ProSelectListener(ServerSelectListener serverSelectListener, ServerListActivity serverListActivity) {
        this.target = serverSelectListener;
        this.activity = serverListActivity;
    }

    public ProSelectListener(ServerPage serverPage, ServerListActivity serverListActivity) {
        this.target = serverPage;
        this.activity = serverListActivity;
    }
}
