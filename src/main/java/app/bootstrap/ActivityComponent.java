package app.bootstrap;

import account.AccountActivityInjector;
import app.ui.main.ActivityInjector;
import generated.GeneratedComponent;
import location.LocationActivityInjector;
import managers.FragmentComponents;
import report.ReportActivityInjector;
import start.StartActivityInjector;
import subscribe.SubscribeActivityInjector;
import ui.servers.ServerListComponent;
import viewmodel.ViewModelFactories;

/**
 * One injector for all activities: it implements every per-activity injector interface, so a newly
 * injected activity needs its interface added here.
 */
public abstract class ActivityComponent implements AccountActivityInjector, ServerListComponent, LocationActivityInjector,
        ActivityInjector, ReportActivityInjector, StartActivityInjector, SubscribeActivityInjector,
        ViewModelFactories.ActivityEntryPoint, FragmentComponents.BuilderEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {

}
