package common;

import android.app.Activity;

import navigation.BackNavigationListener;

/**
 * The back listener under the name the speed test and FAQ screens use.
 */
public final class NavigationClickListener extends BackNavigationListener {
    public NavigationClickListener(Activity activity) {
        super(activity);
    }
}
