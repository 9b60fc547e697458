/*
 * A value type with no fields, and DEFAULT_OPTIONS is one shared instance. hashCode hashes the
 * same fixed array, so every instance has the same hash. equals is true for the same object and
 * false for any other type; otherwise it returns the combined result of five f_2.a(null, null)
 * calls.
 */
package signin;

import java.util.Arrays;
import java.util.Objects;

import p6.f_2;

public final class DefaultSignInOptions implements n6.a_2.c_2 {
  public static final DefaultSignInOptions DEFAULT_OPTIONS = new DefaultSignInOptions();

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]
            {Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null,
                    null});
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof DefaultSignInOptions)) {
      return false;
    } else {
      Objects.requireNonNull((DefaultSignInOptions) obj);

      return f_2.a(null, null) && f_2.a(null, null) &&
              f_2.a(null, null) && f_2.a(null, null)
              && f_2.a(null, null);
    }
  }
}
