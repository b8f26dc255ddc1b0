/*
 * Stand-in for Firebase Auth, a sign-in service that no registry serves: only the members the app
 * calls, enough for its sign-in code to run. Own code; see stubs/README.md.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A credential that already belongs to another user, or an e-mail that another provider's user holds. */
public class FirebaseAuthUserCollisionException extends FirebaseException {
    FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
