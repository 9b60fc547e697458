/*
 * Builds one tab of the server list from an inflated page binding: a pull-to-refresh layout, a
 * vertical recycler view fed by its own ServerAdapter, and a pinned best-server row. submitServers
 * pushes groups into the adapter, bindBestServer fills or hides the row, and setRefreshing toggles
 * the spinner. updateSelection marks the row when it matches the adapter's selectedServer.
 * Clicking the row sends its server to the adapter's listener. refreshAction is invoked without a
 * null check when the user pulls down, so it has to be set before the first pull.
 */
package ui.servers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.library.network.model.Server;
import com.belrador.vpn.ui.list.ServerType;

import java.util.ArrayList;
import java.util.List;

import databinding.ServerPageBinding;
import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ServerPage {
    public final ServerAdapter adapter;
    public final ServerPageBinding binding;
    /**
     * The last server given to bindBestServer; null while the row is hidden.
     */
    public Server bestServer;

    public final ServerType serverType;

    /**
     * Run by PageRefreshListener.onRefresh on each pull-to-refresh gesture.
     */
    public Function0<Unit> refreshAction;

    /**
     * Returns the SwipeRefreshLayout root, which is also the view the pager adds for this page.
     */
    public final View getRootView() {
        SwipeRefreshLayout swipeRefreshLayout = this.binding.root;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.root");

        return swipeRefreshLayout;
    }
    /**
     * The check mark is selected only when a best server exists and equals the adapter's
     * selectedServer by equals; with no best server it is cleared.
     */
    public final void updateSelection() {
        ImageView imageView = this.binding.bestServer.checked;
        Server server = this.bestServer;

        boolean selected;

        if (
                server != null
        ) {
            selected = Intrinsics.areEqual(server, this.adapter.selectedServer);
        } else {
            selected = false;
        }

        imageView.setSelected(selected);
    }

    /**
     * Stores the server first, so the closing updateSelection compares against the new value in
     * both branches.
     */
    public final void bindBestServer(Server server) {
        this.bestServer = server;

        if (
                server == null
        ) {
            View view = this.binding.bestServer.root;
            Intrinsics.checkNotNullExpressionValue(view, "binding.bestServer.root");
            // The hidden row takes no space.
            view.setVisibility(View.GONE);
        } else {
            // Glide is bound to this page's root view, so image loads follow the lifecycle of that
            // view's host.
            RequestManager requestManager = Glide.with(getRootView());
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(root)");

            ImageLoader.load(requestManager, server.icon)
                    .into(this.binding.bestServer.flag);

            this.binding.bestServer.name.setText(server.name);

            TextView textView = this.binding.bestServer.serverType;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.bestServer.serverType");

            // The type label comes from the page's own serverType, not from the server.
            ServerViewBinder.bindServerType(textView, this.serverType);

            TextView textView2 = this.binding.bestServer.info;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.bestServer.info");

            ServerViewBinder.bindDelayText(textView2, server);

            View view2 = this.binding.bestServer.root;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.bestServer.root");
            view2.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, so a click always delivers the server bound
            // last.
            this.binding.bestServer.root.setOnClickListener(new ViewClickListener(this, server));
        }

        updateSelection();
    }

    public final void setRefreshing(boolean refreshing) {
        this.binding.refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Replaces the adapter's data with a copy of the given groups and then redraws everything. For
     * example, submitting two collapsed groups leaves exactly two group rows.
     */
    public final void submitServers(List<ServerGroup> list) {
        ServerAdapter serverAdapter = this.adapter;

        List list2 = new ArrayList(list);

        // New groups start collapsed, so the list is already flat. If it were the adapter's own
        // list, clearing it first would also empty the source. So in that case it is copied before
        // clear.
        if (
                list2 != serverAdapter.getData()
        ) {
            serverAdapter.getData().clear();

            if (
                    !list2.isEmpty()
            ) {
                serverAdapter.getData().addAll(list2);
            }
        } else if (
                !list2.isEmpty()
        ) {
            List arrayList = new ArrayList(list2);

            serverAdapter.getData().clear();

            serverAdapter.getData().addAll(arrayList);
        } else {
            serverAdapter.getData().clear();
        }

        // A full redraw; no item-level change events are sent.
        serverAdapter.notifyDataSetChanged();
    }

    public ServerPage(ViewGroup viewGroup, LayoutInflater layoutInflater, ServerType serverType) {
        this.serverType = serverType;

        // False attaches nothing yet: the parent only supplies layout params, and the pager adds
        // the root later in instantiateItem.
        ServerPageBinding inflated = ServerPageBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, parent, false)");

        this.binding = inflated;
        // The adapter is created before the layout manager is set, because getRootView needs the
        // binding assigned above.
        this.adapter = new ServerAdapter(null, 1);
        // Kind 2 is PageRefreshListener's pull-to-refresh branch.
        this.binding.refreshLayout.setOnRefreshListener(new PageRefreshListener(this, 2));

        RecyclerView recyclerView = this.binding.recyclerView;

        // Not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getRootView().getContext(), RecyclerView.VERTICAL, false));
        this.binding.recyclerView.setAdapter(this.adapter);
    }
}
