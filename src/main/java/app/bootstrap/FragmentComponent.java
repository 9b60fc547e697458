/*
 * Fragment-scoped Hilt component type that can inject AdsDialogFragment.
 */
package app.bootstrap;

import dagger.hilt.internal.GeneratedComponent;
import dialog.AdsDialogFragmentInjector;

public abstract class FragmentComponent implements AdsDialogFragmentInjector, GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
}
