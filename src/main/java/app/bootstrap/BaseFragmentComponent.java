package app.bootstrap;

import generated.GeneratedComponent;
import managers.ActivityComponents;
import managers.RetainedComponents;
import retained.RetainedComponent;

/**
 * Per-activity retained scope that can also build activity-level components.
 */
public abstract class BaseFragmentComponent implements RetainedComponent, ActivityComponents.BuilderEntryPoint,
        RetainedComponents.LifecycleEntryPoint, GeneratedComponent {
}
