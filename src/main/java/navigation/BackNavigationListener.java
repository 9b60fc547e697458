/*
 * One listener shared by back controls. It calls onBackPressed rather than finish, so any override
 * on the activity still decides what happens.
 */
package navigation;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation and back buttons: a click acts as the back key, so a screen's own back
 * handling (and its back ad) runs as well.
 */
public class BackNavigationListener implements View.OnClickListener {
    public final Activity activity;

    public BackNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
