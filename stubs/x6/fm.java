// Stand-in for AdMob's native-ad-loaded listener wrapper handed to the native ad loader's builder.
package x6;

public final class fm {
    public final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener a;

    public fm(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
