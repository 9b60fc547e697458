/*
 * Makes a span of text clickable so that a tap opens a page, named by file name, through
 * WebActivity.
 */
package privacy;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrador.vpn.ui.web.WebActivity;

/**
 * The privacy policy phrase: a tap opens the bundled policy page.
 */
public final class PolicyLinkSpan extends ClickableSpan {
    /**
     * The activity that WebActivity is started from.
     */
    public final Activity activity;

    public PolicyLinkSpan(Activity host) {
        activity = host;
    }

    @Override
    public final void onClick(View widget) {
        WebActivity.start(activity, "privacy_policy.html");
    }
}
