/*
 * A shared click listener; each constructor fixes a kind and the two objects that kind uses. Kind
 * 0 selects the lowest-ping server of a tapped group, and kind 1 selects a page's best server.
 * Both go through the adapter's ServerSelectListener and do nothing when none is set. Kind 2
 * offers a billing view to a coroutine channel.
 */
package ui.servers;

import android.view.View;

import com.library.network.model.Server;
import com.belrador.vpn.widget.BillingSkuView;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for a group row, 1 for a best-server row, 2 for a billing
     * view.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ServerNodeProvider provider = (ServerNodeProvider) this.target;
                ServerGroup entity = (ServerGroup) this.payload;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                Intrinsics.checkNotNullParameter(entity, "$entity");
                ServerAdapter adapter = provider.getAdapter();
                // Pings are read at click time, so repeated taps on the same group can pick
                // different servers; an empty group throws here.
                Server server = entity.findFastestItem().server;
                Intrinsics.checkNotNullParameter(server, "server");
                ServerSelectListener listener = adapter.listener;
                if (listener != null) {
                    listener.onServerSelected(server);
                }
                return;
            }
            case 1: {
                ServerPage page = (ServerPage) this.target;
                Server server = (Server) this.payload;
                Intrinsics.checkNotNullParameter(page, "this$0");
                // Reads the listener at click time, so one set after the row was bound is still
                // used.
                ServerSelectListener serverSelectListener = page.adapter.listener;
                if (serverSelectListener != null) {
                    serverSelectListener.onServerSelected(server);
                    return;
                } else {
                    return;
                }
            }
            // Only the SendChannel constructor reaches here (kind 2); the payload is the
            // BillingSkuView offered to onClickSku.
            default: {
                SendChannel onClickSku = (SendChannel) this.target;
                BillingSkuView billingSkuView = (BillingSkuView) this.payload;
                Intrinsics.checkNotNullParameter(onClickSku, "$onCLickSku");
                Intrinsics.checkNotNullParameter(billingSkuView, "$billingView");
                // offer returns without suspending and its result is ignored, so a view the
                // channel cannot take right now is not retried.
                onClickSku.offer(billingSkuView);
                return;
            }
        }
    }

    public ViewClickListener(SendChannel onClickSku, BillingSkuView billingSkuView) {
        this.kind = 2;
        this.target = onClickSku;
        this.payload = billingSkuView;
    }

    public ViewClickListener(ServerNodeProvider serverNodeProvider, ServerGroup serverGroup) {
        this.kind = 0;
        this.target = serverNodeProvider;
        this.payload = serverGroup;
    }

    public ViewClickListener(ServerPage serverPage, Server server) {
        this.kind = 1;
        this.target = serverPage;
        this.payload = server;
    }
}
