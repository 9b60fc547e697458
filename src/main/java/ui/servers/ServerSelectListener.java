/*
 * Callback that receives the server a user picked from a group row or from a page's best-server
 * row.
 */
package ui.servers;

import com.library.network.model.Server;

public interface ServerSelectListener {
    void onServerSelected(Server server);
}
