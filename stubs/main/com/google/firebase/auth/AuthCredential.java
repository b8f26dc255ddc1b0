/*
 * Stand-in for Firebase Auth, a sign-in service that no registry serves: only the members the app
 * calls, enough for its sign-in code to run. Own code; see stubs/README.md.
 */
package com.google.firebase.auth;

/** A provider's proof of sign-in: a Google or Apple ID token, or a Facebook access token. */
public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
