/*
 * Handles row clicks on the FAQ list by flipping the tapped item's expanded flag in place and
 * asking the adapter to rebind that one position.
 */
package listener;

import android.view.View;

import com.belrador.vpn.ui.faq.FaqAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import model.FaqItem;

/**
 * A tap on a FAQ row opens or closes its answer; the rebind carries a payload so the arrow
 * animates.
 */
public final class FaqAdapterListener implements OnItemClickListener {
    public final FaqAdapter adapter;

    public FaqAdapterListener(FaqAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        FaqItem item = adapter.getItem(position);
        item.expanded = !item.expanded;
        // With a payload, RecyclerView passes "expanded" to the partial bind instead of redrawing
        // the row from scratch.
        adapter.notifyItemChanged(position, "expanded");
    }
}
