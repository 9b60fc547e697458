package ui.servers;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ServerPagerAdapter extends PagerAdapter {
    public final ServerPage freePage;
    public final ServerPage proPage;

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Position 0 shows freePage and every other position shows proPage. Each root view is
        // built once in ServerPage and re-added here. destroyItem must remove it, because Android
        // refuses to add a view that still has a parent.
        View rootView = (i == 0 ? this.freePage : this.proPage).getRootView();
        viewGroup.addView(rootView);
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        // instantiateItem returns the view itself, so the view and its key are the same object.
        return Intrinsics.areEqual(view, obj);
    }

    public ServerPagerAdapter(ServerPage serverPage, ServerPage serverPage2) {
        this.freePage = serverPage;
        this.proPage = serverPage2;
    }
}
