/*
 * Stand-in for Firebase Auth, a sign-in service that no registry serves: only the members the app
 * calls, enough for its sign-in code to run. Own code; see stubs/README.md.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Base64;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

/**
 * Keeps its users in memory for the life of the process. A credential signs in the user it belongs
 * to, or a new one; its identity comes from the provider's token: the subject, e-mail and name of a
 * Google or Apple ID token (JWT-shaped), or the Facebook access token alone (no e-mail). A provider
 * signed in through its web page (Apple) waits until a test plays that page: finishProviderSignIn.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;
    private TaskCompletionSource<AuthResult> pending;
    private String pendingProvider;

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public synchronized Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        try {
            currentUser = find(credential, null);
            return Tasks.forResult(new AuthResult(currentUser));
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
    }

    /** The sign-in in flight on the provider's page, if any. */
    @Nullable
    public synchronized Task<AuthResult> getPendingAuthResult() {
        return pending == null ? null : pending.getTask();
    }

    @NonNull
    public synchronized Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity, @NonNull OAuthProvider provider) {
        pending = new TaskCompletionSource<>();
        pendingProvider = provider.providerId;
        return pending.getTask();
    }

    /** Plays the provider's page (tests only): the user signed in there and it handed back this ID token. */
    public synchronized void finishProviderSignIn(@NonNull String idToken) {
        TaskCompletionSource<AuthResult> source = pending;
        pending = null;
        if (source == null) return;
        Task<AuthResult> result = signInWithCredential(new AuthCredential(pendingProvider, idToken));
        if (result.isSuccessful()) source.setResult(result.getResult());
        else source.setException(result.getException());
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        try {
            return Tasks.forResult(new AuthResult(find(credential, user)));
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
    }

    /** The user a credential belongs to; else [linkTo] gets it, or a new user does. */
    private FirebaseUser find(AuthCredential credential, FirebaseUser linkTo) throws FirebaseException {
        String subject = credential.token;
        String email = null;
        String name = null;
        if (!credential.provider.equals("facebook.com")) {
            try {
                String[] parts = credential.token.split("\\.");
                JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE)));
                subject = claims.getString("sub");
                email = claims.optString("email", null);
                name = claims.optString("name", null);
            } catch (Exception e) {
                throw new FirebaseException("The " + credential.provider + " credential is malformed");
            }
        }
        String identity = credential.provider + ":" + subject;
        for (FirebaseUser user : users.values()) {
            if (!user.identities.contains(identity)) continue;
            if (linkTo != null && linkTo != user) throw new FirebaseAuthUserCollisionException("This credential is already used by another account");
            return user;
        }
        for (FirebaseUser user : users.values()) {
            if (linkTo == null && email != null && email.equalsIgnoreCase(user.email)) {
                throw new FirebaseAuthUserCollisionException("An account already exists with the same e-mail address");
            }
        }
        FirebaseUser user = linkTo != null ? linkTo
                : new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email, name, null, credential.provider);
        user.identities.add(identity);
        users.put(user.uid, user);
        return user;
    }
}
