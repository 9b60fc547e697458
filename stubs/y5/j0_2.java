// Stand-in for AdMob's AdListener wrapper handed to the native ad loader's builder.
package y5;

public final class j0_2 {
    public final com.google.android.gms.ads.AdListener a;

    public j0_2(com.google.android.gms.ads.AdListener listener) {
        this.a = listener;
    }
}
