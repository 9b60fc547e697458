package ui.servers;

import com.library.network.model.Server;
import com.belrador.vpn.ui.list.ServerType;

import java.util.List;

public final class ServerItem extends c4.b_2 {
    public final Server server;
    public final ServerType serverType;

    /**
     * A leaf node: it reports null rather than an empty list for its children.
     */
    @Override // c4.b_2
    public List<c4.b_2> a() {
        return null;
    }

    public ServerItem(Server server, ServerType serverType) {
        com.google.android.gms.ads.internal.util.f_2.k(serverType, "serverType");
        this.server = server;
        this.serverType = serverType;
    }
}
