/*
 * Mutable holder of the values a GoogleAuthOptions copies when constructed.
 */
package app.auth.signin;

@Deprecated
public final class GoogleAuthOptionsBuilder {
  public String accountName;
  public Boolean enabled;
}
