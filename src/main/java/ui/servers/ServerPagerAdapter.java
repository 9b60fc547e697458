/*
 * A two-page ViewPager adapter that shows the free page at position 0 and the pro page at any
 * other position. Each page's key object is its root view: instantiateItem adds that view to the
 * container and returns it, isViewFromObject compares by equality, and destroyItem removes the
 * view again.
 */
package ui.servers;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ServerPagerAdapter extends PagerAdapter {
    public final ServerPage freePage;
    public final ServerPage proPage;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = (position == 0 ? this.freePage : this.proPage).getRootView();
        container.addView(rootView);
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }

    public ServerPagerAdapter(ServerPage freePage, ServerPage proPage) {
        this.freePage = freePage;
        this.proPage = proPage;
    }
}
