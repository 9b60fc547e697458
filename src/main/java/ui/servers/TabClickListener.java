package ui.servers;

import android.view.View;

import com.belrador.vpn.ui.main.MainActivity;
import com.belrador.vpn.ui.main.MainActivity$initView$10$1$1;

import databinding.ActivityServerListBinding;
import x6.wc1;

/**
 * kind 0 switches the server list's pager to a tab. Kind 1 passes the activity and position to
 * MainActivity$initView$10$1$1 through wc1.g.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityServerListBinding binding = (ActivityServerListBinding) this.target;
                int i = this.position;
                com.google.android.gms.ads.internal.util.f_2.k(binding, "$this_initView");
                // The position is the tab index and must be below the pager's count of 2.
                binding.viewPager.setCurrentItem(i);
                return;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;
                int i2 = this.position;
                int initialMode = MainActivity.initialMode;
                // The position is carried as given into the block; it is not checked against any
                // tab count here.
                com.google.android.gms.ads.internal.util.f_2.k(activity, "this$0");
                wc1.g(
                        h8.g_2.f(activity),
                        null,
                        null,
                        new MainActivity$initView$10$1$1(activity, i2, null),
                        3,
                        null
                );
                return;
            }
        }
    }

    public TabClickListener(ActivityServerListBinding binding, int i) {
        this.kind = 0;
        this.target = binding;
        this.position = i;
    }

    public TabClickListener(MainActivity mainActivity, int i) {
        this.kind = 1;
        this.target = mainActivity;
        this.position = i;
    }
}
