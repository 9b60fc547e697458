package listeners;

import android.app.Activity;

import navigation.BackNavigationListener;

/**
 * The back listener under the name the web and about screens use.
 */
public final class NavigationClickListener extends BackNavigationListener {
    public NavigationClickListener(Activity activity) {
        super(activity);
    }
}
