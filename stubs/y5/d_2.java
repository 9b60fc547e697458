// Stand-in for AdMob's client singletons under the name the native adapter reads (f.b = the client API broker).
package y5;

public final class d_2 {
    public static final d_2 f = new d_2();
    public final c_2 b = new c_2();
}
