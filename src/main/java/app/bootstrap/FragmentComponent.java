package app.bootstrap;

import dialog.AdsDialogFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level injector; only the ads dialog fragment is injected through it.
 */
public abstract class FragmentComponent implements AdsDialogFragmentInjector, GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
}
