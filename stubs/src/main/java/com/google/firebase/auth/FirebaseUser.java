// Stands in for Firebase Auth's FirebaseUser (sign-in service, not served).
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() { return uid; }
    public String getDisplayName() { return displayName; }
    public String getEmail() { return email; }
    /**
     * Always null in this stub, while a real user can carry the provider's photo.
     */
    public Uri getPhotoUrl() { return null; }
    @Override public String toString() { return "FirebaseUser(uid=" + uid + ", email=" + email + ")"; }
}
