// Stand-in for AdMob's native-ad-loaded listener wrapper handed to the native ad loader's builder.
package x6;

public final class fm {
    public final f6.b_2.c_2 a;

    public fm(f6.b_2.c_2 listener) {
        this.a = listener;
    }
}
