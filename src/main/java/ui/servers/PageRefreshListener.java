package ui.servers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.library.network.model.Server;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers a server to a page's best-server row. Both branches do the same thing; only the name of
 * the captured page differs. As a pull-to-refresh listener it runs the page's refreshAction.
 */
public final class PageRefreshListener implements Observer, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final ServerPage page;

    @Override
    public void onRefresh() {
        this.page.refreshAction.invoke();
    }

    @Override
    public void onChanged(Object obj) {
        // Kind 0 and every other value run identical code. ServerPage's kind 2 only refreshes.
        switch (kind) {
            case 0: {
                ServerPage freePage = this.page;
                // A null value hides the best-server row (see bindBestServer).
                Server server = (Server) obj;
                Intrinsics.checkNotNullParameter(freePage, "$freePage");
                freePage.bindBestServer(server);
                return;
            }
            default: {
                ServerPage proPage = this.page;
                Server server = (Server) obj;
                Intrinsics.checkNotNullParameter(proPage, "$proPage");
                proPage.bindBestServer(server);
                return;
            }
        }
    }

    public PageRefreshListener(ServerPage serverPage, int i) {
        this.kind = i;
        this.page = serverPage;
    }
}
