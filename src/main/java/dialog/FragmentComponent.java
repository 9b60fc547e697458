package dialog;

/**
 * The ads dialog's injector under the name its base calls; app.bootstrap.FragmentComponent implements it.
 */
public interface FragmentComponent {
    void injectFragment(AdsDialogFragment fragment);
}
