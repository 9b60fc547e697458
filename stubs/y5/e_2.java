// Stand-in for AdMob's client singletons holder whose flag reader (d.c) the native adapter calls.
package y5;

public final class e_2 {
    public static final e_2 d = new e_2();
    public final x6.fg c = x6.fg.a;
}
