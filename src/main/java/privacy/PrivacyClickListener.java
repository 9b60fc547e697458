/*
 * Handles the accept and decline buttons of the privacy screen; the int passed at construction
 * picks which one.
 */
package privacy;

import android.content.Intent;
import android.view.View;

import com.belrador.vpn.common.Preferences;
import com.belrador.vpn.ui.privacy.PrivacyActivity;
import com.belrador.vpn.ui.start.StartActivity;

/**
 * kind 0 accepts the policy, remembers it and goes on to the start screen; any other value
 * declines and leaves the app.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;
    public final int kind;

    public PrivacyClickListener(PrivacyActivity privacyActivity, int type) {
        activity = privacyActivity;
        kind = type;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Preferences.INSTANCE.setPrivacyAccepted(true);
                // Finishing after starting the next screen drops the privacy page from the back
                // stack, so Back does not return to it.
                activity.startActivity(new Intent(activity, StartActivity.class));
                activity.finish();
                break;
            default:
                // Declining stores nothing, so the choice is not remembered.
                activity.finish();
                break;
        }
    }
}
