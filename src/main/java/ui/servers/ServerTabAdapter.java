/*
 * Supplies the two tabs of the server list indicator. Index 0 is labelled basic and any other
 * index premium, and a single line indicator marks the current tab. Each title switches the pager
 * through a TabClickListener. Sizes and colors come from app resources: the indicator color is
 * resolved against the activity, and the title colors against the context passed in.
 */
package ui.servers;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.belrador.vpn.R;
import com.belrador.vpn.ui.list.ServerListActivity;

import databinding.ActivityServerListBinding;

import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public final class ServerTabAdapter extends CommonNavigatorAdapter {
    public final ServerListActivity activity;
    public final ActivityServerListBinding binding;

    @Override // CommonNavigatorAdapter
    public int getCount() {
        return 2;
    }

    @Override // CommonNavigatorAdapter
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setLineWidth(200.0f);
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.common_indicator_height));
        indicator.setRoundRadius(context.getResources().getDimension(R.dimen.common_indicator_round_radius));
        indicator.setColors(ContextCompat.getColor(this.activity, R.color.indicator_clip));
        return indicator;
    }

    @Override // CommonNavigatorAdapter
    public IPagerTitleView getTitleView(Context context, int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        titleView.setText(context.getString(index == 0 ? R.string.basic : R.string.premium));
        titleView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        // With the clip color equal to the text color, the clipped part of the title is drawn the
        // same as the rest.
        titleView.setClipColor(titleView.getTextColor());
        // The listener captures the activity binding and this tab's index, so clicking title 1
        // sets the pager's current item to 1.
        titleView.setOnClickListener(new TabClickListener(this.binding, index));
        return titleView;
    }

    public ServerTabAdapter(ActivityServerListBinding binding, ServerListActivity serverListActivity) {
        this.binding = binding;
        this.activity = serverListActivity;
    }
}
