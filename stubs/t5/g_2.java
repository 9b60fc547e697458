// Stand-in for AdMob's FullScreenContentCallback under the name the code calls: a dismissed, b failed to show,
// c impression, d shown.
package t5;

public abstract class g_2 {
    public void a() {
    }

    public void b(com.google.android.gms.ads.a_2 error) {
    }

    public void c() {
    }

    public void d() {
    }
}
