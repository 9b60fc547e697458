/*
 * Runs the one-time dependency injection of an activity built on BaseInjectedActivity when its
 * context first becomes available. It marks the activity injected, asks it for its component, then
 * casts that component to the injector interface matching the activity's concrete class and calls
 * its inject method.
 */
package app.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belrador.vpn.ui.account.AccountActivity;
import com.belrador.vpn.ui.location.LocationActivity;
import com.belrador.vpn.ui.main.MainActivity;
import com.belrador.vpn.ui.report.ReportActivity;
import com.belrador.vpn.ui.start.StartActivity;
import com.belrador.vpn.ui.subscribe.SubscribeActivity;

import account.AccountActivityInjector;
import location.LocationActivityInjector;
import report.ReportActivityInjector;
import start.StartActivityInjector;
import subscribe.SubscribeActivityInjector;

public class MainActivityInjector implements OnContextAvailableListener {
    public final BaseInjectedActivity activity;

    public MainActivityInjector(BaseInjectedActivity injectedActivity)
    {
        activity = injectedActivity;
    }

    @Override
    public void onContextAvailable(Context context)
    {
        BaseInjectedActivity injectedActivity = activity;
        // Later calls on the same activity find the flag set and do nothing, so fields are not
        // injected twice.
        if (!injectedActivity.injected)
        {
            // The flag is set before the component is requested, so if generatedComponent throws,
            // a later call does not retry.
            injectedActivity.injected = true;
            // The first call builds the component manager; the component comes back typed as
            // Object and is cast per screen below. An activity that matches none of the listed
            // classes still gets the flag set and the component built, but nothing is injected.
            Object injector = injectedActivity.generatedComponent();
            // Each screen on this base is injected through its own injector interface.
            if (injectedActivity instanceof MainActivity)
                ((ActivityInjector) injector).injectMainActivity((MainActivity) injectedActivity);
            else if (injectedActivity instanceof AccountActivity)
                ((AccountActivityInjector) injector).injectAccountActivity((AccountActivity) injectedActivity);
            else if (injectedActivity instanceof SubscribeActivity)
                ((SubscribeActivityInjector) injector).injectSubscribeActivity((SubscribeActivity) injectedActivity);
            else if (injectedActivity instanceof StartActivity)
                ((StartActivityInjector) injector).injectStartActivity((StartActivity) injectedActivity);
            else if (injectedActivity instanceof LocationActivity)
                ((LocationActivityInjector) injector).injectLocationActivity((LocationActivity) injectedActivity);
            else if (injectedActivity instanceof ReportActivity)
                ((ReportActivityInjector) injector).injectReportActivity((ReportActivity) injectedActivity);
        }
    }
}
