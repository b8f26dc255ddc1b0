/*
 * Creates the client for the sign-in API and reports the options' implied scopes. Both methods
 * cast the options object to GoogleSignInOptions. buildClient passes those options and the
 * connection arguments to a new SignInClientImpl, while getImpliedScopes returns a list built from
 * the options' b.
 */
package app.auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import signin.SignInClientImpl;

public final class GoogleSignInClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
    return new SignInClientImpl(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, connectionFailedListener);
  }

  @Override
  public final List getImpliedScopes(Object obj) {
    GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
    // No options means no implied scopes, so an empty immutable list is returned.
    if (googleSignInOptions == null) {
      return Collections.emptyList();
    }
    // Returns a new ArrayList, so callers can change the list without touching the options object.
    return new ArrayList(googleSignInOptions.b);
  }
}
