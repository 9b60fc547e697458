// Stand-in for AdMob's ad request data builder under the name the native adapter fills (d = test device ids).
package y5;

import java.util.HashSet;
import java.util.Set;

public final class p_2 {
    public final Set<String> d = new HashSet<>();
}
