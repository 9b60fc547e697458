package velvotor;

public final class VelvoTorConstants {

  /**
   * Feature descriptor named "app_set_id" with value 1L; FEATURES lists only this one.
   */
  public static final m6.b_2 APP_SET_ID_FEATURE = new m6.b_2("app_set_id", 1L);

  public static final m6.b_2[] FEATURES = new m6.b_2[] {
          APP_SET_ID_FEATURE};
}
