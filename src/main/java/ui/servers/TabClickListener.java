/*
 * Click listener that moves the server list's pager to a stored position. The only constructor
 * sets kind to 0, so onClick always takes that branch.
 */
package ui.servers;

import android.view.View;

import databinding.ActivityServerListBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 switches the server list's pager to a tab.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The pager page to show; ServerTabAdapter passes the tab index.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityServerListBinding binding = (ActivityServerListBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_initView");
                binding.serverContainer.setCurrentItem(this.position);
                return;
            }
        }
    }

    public TabClickListener(ActivityServerListBinding binding, int position) {
        this.kind = 0;
        this.target = binding;
        this.position = position;
    }
}
