/*
 * The callback through which a component fills an AdsDialogFragment's injected members.
 */
package dialog;

/**
 * Injects the ads dialog; implemented by app.bootstrap.FragmentComponent.
 */
public interface AdsDialogFragmentInjector {
    void injectAdsDialogFragment(AdsDialogFragment fragment);
}
