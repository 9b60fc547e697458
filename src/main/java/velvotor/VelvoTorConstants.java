/*
 * Declares APP_SET_ID_FEATURE, "app_set_id" with version 1, and FEATURES, an array holding only
 * that one.
 */
package velvotor;

import com.google.android.gms.common.Feature;

public final class VelvoTorConstants {

  public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id", 1L);

  public static final Feature[] FEATURES = new Feature[] {
          APP_SET_ID_FEATURE};
}
