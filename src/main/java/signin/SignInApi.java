/*
 * Exposes CLIENT_BUILDER, one shared SignInClientBuilder typed on k7.a_2 and DefaultSignInOptions.
 */
package signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
  public static final n6.a_2.a_3<k7.a_2, DefaultSignInOptions> CLIENT_BUILDER = new SignInClientBuilder();

  static {
    new Scope("profile");
    new Scope("email");
  }
}
