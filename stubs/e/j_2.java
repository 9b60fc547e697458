// Kotlin's Float.roundToInt under the scrambled name SpeedTest2Activity calls (e.j_2.f): hands on to the stdlib.
package e;

import kotlin.math.MathKt;

public final class j_2 {
    public static int f(float value) {
        return MathKt.roundToInt(value);
    }
}
