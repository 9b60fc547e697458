// Stand-in for AdMob's NativeAd base under the name the native ad's onDestroy observer calls.
package content;

public interface NativeAdContent {
    void destroy();
}
