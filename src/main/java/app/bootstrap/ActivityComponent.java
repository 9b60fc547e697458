/*
 * Activity-scoped Hilt component type: it joins the per-screen injector interfaces with Hilt's
 * view-model and fragment-builder entry points, so one activity component can inject any of those
 * screens and build their fragment components.
 */
package app.bootstrap;

import account.AccountActivityInjector;
import app.ui.main.ActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import location.LocationActivityInjector;
import report.ReportActivityInjector;
import start.StartActivityInjector;
import subscribe.SubscribeActivityInjector;
import ui.servers.ServerListComponent;

public abstract class ActivityComponent implements AccountActivityInjector, ServerListComponent, LocationActivityInjector,
        ActivityInjector, ReportActivityInjector, StartActivityInjector, SubscribeActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {

}
