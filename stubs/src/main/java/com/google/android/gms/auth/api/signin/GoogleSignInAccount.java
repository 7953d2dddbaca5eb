// Stands in for Google Sign-In's GoogleSignInAccount (sign-in service, not served). LOCAL is the fixed,
// clearly fake local test account the stand-in sign-in hands back.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public static final GoogleSignInAccount LOCAL = new GoogleSignInAccount(
            "100000000000000000001", "google.test.user@example.invalid", "Google Test", "local-google-id-token");

    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;

    public GoogleSignInAccount(String id, String email, String displayName, String idToken) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getId() { return id; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public String getIdToken() { return idToken; }
}
