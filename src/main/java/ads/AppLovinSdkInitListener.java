package ads;

/**
 * Passes the SDK configuration to the waiting continuation once initialization finishes.
 */
public final class AppLovinSdkInitListener implements com.applovin.sdk.AppLovinSdk.SdkInitializationListener {
    public final ed.h_2<com.applovin.sdk.AppLovinSdkConfiguration> continuation;

    public AppLovinSdkInitListener(ed.h_2<? super com.applovin.sdk.AppLovinSdkConfiguration> continuation) {
        this.continuation = (ed.h_2<com.applovin.sdk.AppLovinSdkConfiguration>) continuation;
    }

    @Override
    public final void onSdkInitialized(com.applovin.sdk.AppLovinSdkConfiguration it) {
        continuation.h(it);
    }
}
