/*
 * Listens on the report's rating bar and forwards only changes made by the user, as a float
 * rating, to onRatingSubmitted.
 */
package listeners;

import com.belrador.vpn.ui.report.ReportActivity;
import com.willy.ratingbar.BaseRatingBar;

import databinding.ReportBinding;

/**
 * Hands a rating the user gives on the report's star bar to the activity.
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    public final ReportBinding binding;
    public final ReportActivity activity;

    public RatingChangeListener(ReportBinding binding, ReportActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // Changes made in code, such as restoring a saved rating, arrive with fromUser false and
        // are ignored.
        if (fromUser) {
            activity.onRatingSubmitted(rating);
        }
    }
}
