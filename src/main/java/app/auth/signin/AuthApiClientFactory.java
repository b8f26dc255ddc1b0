/*
 * Builds the connection client for an API registered with this builder. The options object is cast
 * to GoogleAuthOptions and handed, with the context, looper, settings and callbacks, to a new zbd.
 */
package app.auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbd;

public final class AuthApiClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // An options object of any other type throws ClassCastException here, while null passes the
    // cast.
    GoogleAuthOptions googleAuthOptions = (GoogleAuthOptions) obj;
    return new zbd(context, looper, clientSettings, googleAuthOptions, connectionCallbacks, connectionFailedListener);
  }
}
