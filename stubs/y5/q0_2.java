// Stand-in for AdMob's request parcel factory under the name the native adapter calls (a.a(context, request)).
package y5;

import android.content.Context;

public final class q0_2 {
    public static final q0_2 a = new q0_2();

    public q_2 a(Context context, q_2 request) {
        return request;
    }
}
