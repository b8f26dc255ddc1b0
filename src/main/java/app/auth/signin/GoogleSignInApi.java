/*
 * Registers the sign-in API as a static Api named Auth.GOOGLE_SIGN_IN_API. Its clients come from
 * GoogleSignInClientFactory under a fresh client key, and ProxyApi is initialised first.
 */
package app.auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class GoogleSignInApi {

  public static final Api<GoogleSignInOptions> signInApi;

  static {
    new Api.ClientKey<>();
    Api.ClientKey clientKey = new Api.ClientKey<>();
    new AuthApiClientFactory();
    GoogleSignInClientFactory googleSignInClientFactory = new GoogleSignInClientFactory();
    // Reading the proxy API makes sure it is initialised first.
    Api<ProxyOptions> proxyApi = ProxyApi.proxyApi;
    signInApi = new Api<>("Auth.GOOGLE_SIGN_IN_API", googleSignInClientFactory, clientKey);
  }
}
