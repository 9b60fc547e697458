/*
 * Every path ends in bind, which wraps an existing view and looks up the toolbar, indicator and
 * pager by id. The inflate overloads only create the view first, and the one-argument form
 * inflates with no parent. The root must be a LinearLayout, or the cast throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrador.vpn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding of layout activity_server_list: the toolbar, the tab strip and the pager of the
 * two server pages.
 */
public final class ActivityServerListBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final MagicIndicator indicator;
    public final ViewPager serverContainer;

    private ActivityServerListBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.indicator = root.findViewById(R.id.indicator);
        this.serverContainer = root.findViewById(R.id.serverContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityServerListBinding bind(View view) {
        return new ActivityServerListBinding((LinearLayout) view);
    }

    public static ActivityServerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityServerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to the parent by hand because inflating with attachToRoot true would
        // return the parent instead; attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_server_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
