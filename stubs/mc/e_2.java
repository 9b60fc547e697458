// Stand-in name: R8's name for Kotlin's Unit, the result type of AdLoadResult.show's slot builder.
package mc;

public final class e_2 {
    public static final e_2 a = new e_2();
}
