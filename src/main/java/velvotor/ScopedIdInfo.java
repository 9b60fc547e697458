package velvotor;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScopedIdInfo extends q6.a_2{

  public static final Parcelable.Creator<ScopedIdInfo> CREATOR = new ScopedIdInfoCreator();

  public final String velvoTor;
  public final int type;

  public ScopedIdInfo(String velvoTor, int type) {
    this.velvoTor = velvoTor;
    this.type = type;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Same layout as VelvoTorInfo, except field 2 is an int written by hand.
    int headerStart = h8.g_2.r(dest, 20293);
    h8.g_2.m(dest, 1, this.velvoTor, false);
    int i = this.type;
    // Header of field 2: id 2, length 4 bytes.
    dest.writeInt(262146);
    dest.writeInt(i);
    h8.g_2.x(dest, headerStart);
  }
}
