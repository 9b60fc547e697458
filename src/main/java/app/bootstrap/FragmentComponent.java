package app.bootstrap;

import dialog.AdsDialogFragmentInjector;
import generated.GeneratedComponent;

/**
 * Fragment-level injector; only the ads dialog fragment is injected through it.
 */
public abstract class FragmentComponent implements AdsDialogFragmentInjector, GeneratedComponent, dialog.FragmentComponent,
        dagger.hilt.android.components.FragmentComponent {
}
