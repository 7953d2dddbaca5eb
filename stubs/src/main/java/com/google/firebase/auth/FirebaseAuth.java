// Stands in for Firebase Auth (sign-in service, not served): signing in with a Google credential from the
// stand-in Google Sign-In succeeds with a local user made from the fake local Google test account;
// any other credential fails.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return currentUser; }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount local = GoogleSignInAccount.LOCAL;
        if (credential == null || !local.getIdToken().equals(credential.idToken)) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = new FirebaseUser("local-firebase-uid-0001", local.getDisplayName(), local.getEmail());
        currentUser = user;
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() { currentUser = null; }
}
