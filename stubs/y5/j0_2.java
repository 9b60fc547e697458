// Stand-in for AdMob's AdListener wrapper handed to the native ad loader's builder.
package y5;

public final class j0_2 {
    public final t5.a_2 a;

    public j0_2(t5.a_2 listener) {
        this.a = listener;
    }
}
