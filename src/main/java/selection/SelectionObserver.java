/*
 * Pushes the selected server into both pages' adapters and refreshes them whenever the selection
 * changes.
 */
package selection;

import androidx.lifecycle.Observer;

import com.library.network.model.Server;

import ui.servers.ServerPage;

/**
 * Marks the current server on both pages: in their lists and on their best-server rows.
 */
public final class SelectionObserver implements Observer<Server> {
    public final ServerPage freePage;
    public final ServerPage proPage;

    @Override
    public void onChanged(Server server) {
        for (ServerPage page : new ServerPage[]{this.freePage, this.proPage}) {
            page.adapter.selectedServer = server;
            // The selection is set before the full redraw, so every rebound row reads the new
            // server.
            page.adapter.notifyDataSetChanged();
            page.updateSelection();
        }
    }

    public SelectionObserver(ServerPage freePage, ServerPage proPage) {
        this.freePage = freePage;
        this.proPage = proPage;
    }
}
