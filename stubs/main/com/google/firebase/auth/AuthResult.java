/*
 * Stand-in for Firebase Auth, a sign-in service that no registry serves: only the members the app
 * calls, enough for its sign-in code to run. Own code; see stubs/README.md.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    @Nullable
    public FirebaseUser getUser() {
        return user;
    }
}
