// Stands in for Firebase Auth's AuthCredential (sign-in service, not served): a provider and its ID token.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) { this.provider = provider; this.idToken = idToken; }

    public String getProvider() { return provider; }
}
