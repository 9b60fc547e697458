/*
 * A Parcelable holding two strings, velvoTor and scope, which is read back through CREATOR.
 */
package velvotor;

import android.os.Parcel;
import android.os.Parcelable;

public final class VelvoTorInfo extends q6.a_2{

  public static final Parcelable.Creator<VelvoTorInfo> CREATOR = new VelvoTorInfoCreator();

  public final String velvoTor;
  public final String scope;

  public VelvoTorInfo(String velvoTor, String scope) {
    this.velvoTor = velvoTor;
    this.scope = scope;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The value from r is passed to x after fields 1 and 2 are written, so the two calls bracket
    // both fields.
    int headerStart = h8.g_2.r(dest, 20293);
    h8.g_2.m(dest, 1, this.velvoTor, false);
    h8.g_2.m(dest, 2, this.scope, false);
    h8.g_2.x(dest, headerStart);
  }

}
