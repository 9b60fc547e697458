/*
 * Binds the report screen: a toolbar, a status icon, the server's flag and name, a star rating bar
 * and an ad container. ServerObserver writes flag and serverName. RatingChangeListener takes this
 * binding along with the activity to hand user ratings on.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.belrador.vpn.R;
import com.belrador.vpn.widget.AdContainer;
import com.willy.ratingbar.BaseRatingBar;

/**
 * View binding of layout/report.xml.
 */
public final class ReportBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView statusIcon;
    public final ImageView flag;
    public final TextView serverName;
    /**
     * Changes to this bar reach the activity only when fromUser is true, so setting the rating
     * from code does not count as a submission.
     */
    public final BaseRatingBar ratingBar;
    public final AdContainer adContainer;

    private ReportBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        statusIcon = root.findViewById(R.id.statusIcon);
        flag = root.findViewById(R.id.flag);
        serverName = root.findViewById(R.id.serverName);
        ratingBar = root.findViewById(R.id.ratingBar);
        adContainer = root.findViewById(R.id.adContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value the LinearLayout root.
        View root = inflater.inflate(R.layout.report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ReportBinding((LinearLayout) root);
    }
}
