// Stand-in for AdMob's ad request data, built from p_2.
package y5;

import java.util.Set;

public final class q_2 {
    public final Set<String> testDevices;

    public q_2(p_2 builder) {
        this.testDevices = builder.d;
    }
}
