// Stands in for Firebase Auth's AuthResult (sign-in service, not served).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
