// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served): a() is the count, b() builds
// the indicator and c() the title at an index.
package pd;

import android.content.Context;

public abstract class a_2 {
    public abstract int a();

    public abstract c_2 b(Context context);

    public abstract d_2 c(Context context, int index);
}
