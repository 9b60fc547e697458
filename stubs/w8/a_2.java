// Stand-in name: the ad listeners log to Firebase Analytics as w8.a_2.a(y9.a_2.a).a(name, params), R8's names for
// Firebase.analytics.logEvent; it hands on to the Firebase stand-in.
package w8;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class a_2 {
    private final FirebaseAnalytics analytics;

    private a_2(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public static a_2 a(Firebase firebase) {
        return new a_2(AnalyticsKt.getAnalytics(firebase));
    }

    public void a(String name, Bundle params) {
        analytics.logEvent(name, params);
    }
}
