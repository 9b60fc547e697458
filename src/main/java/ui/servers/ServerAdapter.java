/*
 * Tree adapter for the server list. getItemType returns type 1 for a ServerGroup node, 2 for a
 * ServerItem and 3 for anything else. selectedServer and listener are public state: ServerPage
 * reads selectedServer to mark its best-server row, and ViewClickListener sends taps to listener.
 */
package ui.servers;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.library.network.model.Server;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServerAdapter extends BaseNodeAdapter {
    public Server selectedServer;
    public ServerSelectListener listener;

    @Override // BaseNodeAdapter
    public int getItemType(List<? extends BaseNode> data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        BaseNode node = data.get(position);
        return node instanceof ServerGroup ? 1 : node instanceof ServerItem ? 2 : 3;
    }

    /**
     * Registers provider 0 and provider 1; provider 0's rows span the full width.
     */
    public ServerAdapter(List nodeList, int mask) {
        // No initial node list is passed here; ServerPage.submitServers fills the data later.
        super(null);
        ServerNodeProvider serverNodeProvider = new ServerNodeProvider(0);
        addFullSpanNodeProvider(serverNodeProvider);
        addNodeProvider(new ServerNodeProvider(1));
    }
}
