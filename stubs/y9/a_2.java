// Stand-in name: R8's name for the Firebase entry object (a = Firebase) that the ad listeners hand to w8.a_2.
package y9;

import com.google.firebase.ktx.Firebase;

public final class a_2 {
    public static final Firebase a = Firebase.INSTANCE;
}
