package m6;

import com.google.android.gms.common.Feature;

/**
 * Play services' Feature under the scrambled name velvotor.VelvoTorConstants uses.
 */
public class b_2 extends Feature {
    public b_2(String name, long version) {
        super(name, version);
    }
}
