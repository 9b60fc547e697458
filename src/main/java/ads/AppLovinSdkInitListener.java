/*
 * Bridges the AppLovin SDK initialisation callback to a coroutine: onSdkInitialized resumes the
 * stored continuation with the configuration it receives.
 */
package ads;

import kotlinx.coroutines.CancellableContinuation;

public final class AppLovinSdkInitListener implements com.applovin.sdk.AppLovinSdk.SdkInitializationListener {
    public final CancellableContinuation<com.applovin.sdk.AppLovinSdkConfiguration> continuation;

    public AppLovinSdkInitListener(CancellableContinuation<? super com.applovin.sdk.AppLovinSdkConfiguration> continuation) {
        // The cast narrows the wildcard type to the field's exact type.
        this.continuation = (CancellableContinuation<com.applovin.sdk.AppLovinSdkConfiguration>) continuation;
    }

    @Override
    public final void onSdkInitialized(com.applovin.sdk.AppLovinSdkConfiguration it) {
        continuation.resumeWith(it);
    }
}
