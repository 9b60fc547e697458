/*
 * A leaf node that pairs a Server with the ServerType of the page it belongs to. It has no
 * children, so getChildNode returns null. Only serverType is null-checked.
 */
package ui.servers;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.library.network.model.Server;
import com.belrador.vpn.ui.list.ServerType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServerItem extends BaseNode {
    public final Server server;
    public final ServerType serverType;

    @Override // BaseNode
    public List<BaseNode> getChildNode() {
        return null;
    }

    public ServerItem(Server server, ServerType serverType) {
        Intrinsics.checkNotNullParameter(serverType, "serverType");
        this.server = server;
        this.serverType = serverType;
    }
}
