/*
 * Binds one page of the server list: a SwipeRefreshLayout root holding the best-server row and the
 * RecyclerView of servers. The best-server row is an included layout, so its views sit behind a
 * nested ItemBestServerBinding rather than fields here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout server_page: one page of the server list, its root being the pull-to-refresh
 * layout.
 */
public final class ServerPageBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final ItemBestServerBinding bestServer;
    public final RecyclerView recyclerView;

    private ServerPageBinding(SwipeRefreshLayout root) {
        this.root = root;
        // refreshLayout is the same object as root, offered under its own name for refresh
        // listeners and the spinner state.
        this.refreshLayout = root;
        // Finding the include by its id bestServer returns the included row's root, which bind
        // then searches.
        this.bestServer = ItemBestServerBinding.bind(root.findViewById(R.id.bestServer));
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static ServerPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.server_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ServerPageBinding((SwipeRefreshLayout) view);
    }
}
