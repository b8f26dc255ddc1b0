/*
 * Defines the static Api named Auth.PROXY_API, whose clients ProxyClientFactory builds under their
 * own client key.
 */
package app.auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public final class ProxyApi {

  public static final Api<ProxyOptions> proxyApi;

  static {
    Api.ClientKey clientKey = new Api.ClientKey<>();
    ProxyClientFactory proxyClientFactory = new ProxyClientFactory();
    proxyApi = new Api<>("Auth.PROXY_API", proxyClientFactory, clientKey);
    new zzbt();
  }
}
