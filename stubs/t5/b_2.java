// Stand-in for AdMob's AdLoader under the name the native adapter calls: a the request parcel factory, b the
// context, c the remote loader.
package t5;

import android.content.Context;

import com.google.android.gms.ads.internal.client.m1_2;

public final class b_2 {
    public final y5.q0_2 a;
    public final Context b;
    public final m1_2 c;

    public b_2(Context context, m1_2 loader, y5.q0_2 parcelFactory) {
        this.a = parcelFactory;
        this.b = context;
        this.c = loader;
    }
}
