// Stand-in for AdMob's AdListener under the name the ad adapters call: S clicked, b closed, c failed to load,
// d impression, g loaded, h opened. AdMob is not served here and its service is not rebuilt.
package t5;

public abstract class a_2 {
    public void S() {
    }

    public void b() {
    }

    public void c(com.google.android.gms.ads.d_2 error) {
    }

    public void d() {
    }

    public void g() {
    }

    public void h() {
    }
}
