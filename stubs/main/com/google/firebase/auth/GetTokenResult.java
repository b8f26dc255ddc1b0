/*
 * Stand-in for Firebase Auth, a sign-in service that no registry serves: only the members the app
 * calls, enough for its sign-in code to run. Own code; see stubs/README.md.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    /** The Firebase ID token: JWT-shaped, unsigned, with iss, sub (the uid), email, name and exp. */
    @Nullable
    public String getToken() {
        return token;
    }
}
