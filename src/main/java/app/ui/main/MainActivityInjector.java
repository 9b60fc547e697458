package app.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belrador.vpn.ui.main.MainActivity;

/**
 * Runs when the activity's context becomes available and injects the activity at most once.
 */
public class MainActivityInjector implements OnContextAvailableListener {
    public final BaseInjectedActivity component;

    public MainActivityInjector(BaseInjectedActivity injectedActivity)
    {
        component = injectedActivity;
    }

    @Override
    public void onContextAvailable(Context context)
    {
        BaseInjectedActivity injectedActivity = component;
        // The flag is set before injecting, so a repeated callback skips injection.
        if (!injectedActivity.injected)
        {
            // The cast requires the component to be a MainActivity.
            injectedActivity.injected = true;
            ((ActivityInjector) injectedActivity.generatedComponent()).inject((MainActivity) injectedActivity);
        }
    }
}
