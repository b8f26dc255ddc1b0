/*
 * Builds the client for the proxy API. It casts the options object to ProxyOptions and passes it
 * to a new zzbe, with the context, looper, client settings and connection callbacks.
 */
package app.auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

public final class ProxyClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
    // An options object of another type throws ClassCastException; null passes the cast.
    ProxyOptions proxyOptions = (ProxyOptions) obj;
    return new zzbe(context, looper, clientSettings, proxyOptions, connectionCallbacks, connectionFailedListener);
  }
}
