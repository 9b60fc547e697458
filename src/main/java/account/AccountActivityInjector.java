/*
 * Declares the one injection call through which an AccountActivity receives its dependencies.
 */
package account;

import com.belrador.vpn.ui.account.AccountActivity;

/**
 * Injects the AccountActivity; implemented by app.bootstrap.ActivityComponent.
 */
public interface AccountActivityInjector {
    void injectAccountActivity(AccountActivity activity);
}
