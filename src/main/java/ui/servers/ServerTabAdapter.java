package ui.servers;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.belrador.vpn.R;
import com.belrador.vpn.ui.list.ServerListActivity;

import databinding.ServerListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ServerTabAdapter extends pd.a_2 {
    public final ServerListActivity activity;
    public final ServerListBinding binding;

    @Override // pd.a_2
    public int a() {
        // Two tabs, matching ServerPagerAdapter's count: position 0 is basic and position 1 is
        // premium.
        return 2;
    }

    @Override // pd.a_2
    public pd.c_2 b(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        qd.a_2 indicator = new qd.a_2(context);
        indicator.setLineWidth(200.0f);
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.common_indicator_height));
        indicator.setRoundRadius(context.getResources().getDimension(R.dimen.common_indicator_round_radius));
        indicator.setColors(ContextCompat.getColor(this.activity, R.color.indicator_clip));
        return indicator;
    }

    @Override // pd.a_2
    public pd.d_2 c(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        sd.a_2 titleView = new sd.a_2(context);
        // Any position other than 0 gets the premium label, in line with the pager, which shows
        // proPage for every non-zero position.
        titleView.setText(context.getString(i == 0 ? R.string.basic : R.string.premium));
        titleView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        // The clip colour equals the text colour, so the title looks the same whether it is
        // selected or not.
        titleView.setClipColor(titleView.getTextColor());
        // Tapping the title moves the pager to this same index.
        titleView.setOnClickListener(new TabClickListener(this.binding, i));
        return titleView;
    }

    public ServerTabAdapter(ServerListBinding binding, ServerListActivity serverListActivity) {
        this.binding = binding;
        this.activity = serverListActivity;
    }
}
