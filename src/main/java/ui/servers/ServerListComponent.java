/*
 * The interface the activity's generated Hilt component is cast to, so it can inject a
 * ServerListActivity.
 */
package ui.servers;

import com.belrador.vpn.ui.list.ServerListActivity;

public interface ServerListComponent {

    void injectServerListActivity(ServerListActivity activity);
}
