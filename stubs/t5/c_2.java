// Stand-in for AdMob's AdRequest (and its Builder, a_2) under the names the ad adapters call.
package t5;

public class c_2 {
    public c_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
