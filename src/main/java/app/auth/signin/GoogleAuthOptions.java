/*
 * Holds two immutable options, an account name and a force-refresh flag, copied from a
 * GoogleAuthOptionsBuilder at construction. equals and hashCode both use these two values, so
 * options built from builders holding the same values compare equal and hash alike.
 */
package app.auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

@Deprecated
public final class GoogleAuthOptions implements Api.ApiOptions {

  public static final GoogleAuthOptions DEFAULT_OPTIONS;
  public final String accountName;
  public final boolean forceRefresh;

  static {
    GoogleAuthOptionsBuilder googleAuthOptionsBuilder = new GoogleAuthOptionsBuilder();
    // The default options set enabled to FALSE and leave accountName null, so DEFAULT_OPTIONS has
    // forceRefresh false and no account.
    googleAuthOptionsBuilder.enabled = Boolean.FALSE;
    DEFAULT_OPTIONS = new GoogleAuthOptions(googleAuthOptionsBuilder);
  }

  public GoogleAuthOptions(GoogleAuthOptionsBuilder googleAuthOptionsBuilder) {
    // enabled is a Boolean that is unboxed here, so a builder whose enabled is still null throws
    // NullPointerException.
    forceRefresh = googleAuthOptionsBuilder.enabled;
    accountName = googleAuthOptionsBuilder.accountName;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof GoogleAuthOptions)) {
      return false;
    }
    GoogleAuthOptions googleAuthOptions = (GoogleAuthOptions) object;
    return Objects.equal(null, null) && forceRefresh == googleAuthOptions.forceRefresh && Objects.equal(accountName, googleAuthOptions.accountName);
  }

  @Override
  public final int hashCode() {
    // Hashes the same values that equals compares, so equal options give equal hashes; the null
    // element only adds a constant.
    Object[] objArray = {null, Boolean.valueOf(forceRefresh), accountName};
    return Arrays.hashCode(objArray);
  }
}
