// Stands in for Google Sign-In's GoogleSignInOptions (sign-in service, not served): what the app asks for.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /**
     * Asks for nothing here, while the real DEFAULT_SIGN_IN asks for the user's ID and basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    final boolean email;
    final String serverClientId;

    private GoogleSignInOptions(boolean email, String serverClientId) {
        this.email = email;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private boolean email;
        private String serverClientId;

        public Builder(GoogleSignInOptions base) { email = base.email; serverClientId = base.serverClientId; }
        public Builder requestEmail() { email = true; return this; }
        public Builder requestIdToken(String serverClientId) { this.serverClientId = serverClientId; return this; }
        public GoogleSignInOptions build() { return new GoogleSignInOptions(email, serverClientId); }
    }
}
