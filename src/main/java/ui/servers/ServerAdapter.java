package ui.servers;

import com.library.network.model.Server;

import java.util.List;

public final class ServerAdapter extends b4.a_2 {
    public Server selectedServer;
    public ServerSelectListener listener;

    @Override // b4.a_2
    public int x(List<? extends c4.b_2> list, int i) {
        com.google.android.gms.ads.internal.util.f_2.k(list, "data");
        c4.b_2 node = list.get(i);
        return node instanceof ServerGroup ? 1 : node instanceof ServerItem ? 2 : 3;
    }

    /**
     * Registers provider 0 and provider 1; provider 0's b() is also added to i first.
     */
    public ServerAdapter(List list, int i) {
        super(null);
        ServerNodeProvider serverNodeProvider = new ServerNodeProvider(0);
        this.i.add(serverNodeProvider.b());
        z(serverNodeProvider);
        z(new ServerNodeProvider(1));
    }

    public ServerAdapter() {
        this(null, 1);
    }
}
