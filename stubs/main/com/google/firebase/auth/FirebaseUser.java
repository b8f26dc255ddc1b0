/*
 * Stand-in for Firebase Auth, a sign-in service that no registry serves: only the members the app
 * calls, enough for its sign-in code to run. Own code; see stubs/README.md.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser implements Parcelable {
    final String uid;
    final String email;
    final String displayName;
    final String phoneNumber;
    final String signInProvider;
    /** "provider:subject" of every credential linked to this user. */
    final Set<String> identities = new HashSet<>();

    FirebaseUser(String uid, String email, String displayName, String phoneNumber, String signInProvider) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.signInProvider = signInProvider;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** A fresh ID token each call (the cached one would do as well: it lives an hour). */
    @NonNull
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        try {
            // The iss and aud claims are fixed here, while real Firebase ID tokens carry the
            // project's own ID in aud and at the end of iss.
            JSONObject claims = new JSONObject()
                    .put("iss", "https://securetoken.google.com/stand-in")
                    .put("aud", "stand-in")
                    .put("sub", uid)
                    .put("iat", now)
                    .put("exp", now + 3600)
                    .put("firebase", new JSONObject().put("sign_in_provider", signInProvider));
            if (email != null) claims.put("email", email);
            if (displayName != null) claims.put("name", displayName);
            if (phoneNumber != null) claims.put("phone_number", phoneNumber);
            // The header says alg none and the signature part is empty, so nothing can verify this
            // token, whereas real Firebase ID tokens are RS256-signed by Google.
            return Tasks.forResult(new GetTokenResult(encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + "."));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    private static String encode(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(email);
        dest.writeString(displayName);
        dest.writeString(phoneNumber);
        dest.writeString(signInProvider);
    }

    public static final Creator<FirebaseUser> CREATOR = new Creator<FirebaseUser>() {
        @Override
        public FirebaseUser createFromParcel(Parcel in) {
            FirebaseUser read = new FirebaseUser(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            FirebaseUser known = FirebaseAuth.getInstance().users.get(read.uid);
            return known != null ? known : read;
        }

        @Override
        public FirebaseUser[] newArray(int size) {
            return new FirebaseUser[size];
        }
    };
}
