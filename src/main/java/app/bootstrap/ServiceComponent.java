package app.bootstrap;

import generated.GeneratedComponent;
import managers.RetainedComponents;

/**
 * Application-level root: configures the app and builds retained components.
 */
public abstract class ServiceComponent implements AppConfigurer, RetainedComponents.BuilderEntryPoint, GeneratedComponent {
}
