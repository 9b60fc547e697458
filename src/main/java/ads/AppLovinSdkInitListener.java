package ads;

/**
 * Passes the SDK configuration to the waiting continuation once initialization finishes.
 */
public final class AppLovinSdkInitListener implements com.applovin.sdk.AppLovinSdk.SdkInitializationListener {
    public final kotlinx.coroutines.CancellableContinuation<com.applovin.sdk.AppLovinSdkConfiguration> continuation;

    public AppLovinSdkInitListener(kotlinx.coroutines.CancellableContinuation<? super com.applovin.sdk.AppLovinSdkConfiguration> continuation) {
        this.continuation = (kotlinx.coroutines.CancellableContinuation<com.applovin.sdk.AppLovinSdkConfiguration>) continuation;
    }

    @Override
    public final void onSdkInitialized(com.applovin.sdk.AppLovinSdkConfiguration it) {
        continuation.resumeWith(it);
    }
}
