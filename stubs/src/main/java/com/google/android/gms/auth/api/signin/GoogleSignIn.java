// Stands in for Google Sign-In's GoogleSignIn (sign-in service, not served): a result from the stand-in
// SignInActivity gives the local test account; anything else fails with status 12501 (cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) { return lastAccount; }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.getBooleanExtra(SignInActivity.EXTRA_SIGNED_IN, false)) {
            return Tasks.forException(new ApiException(12501, "Sign in cancelled"));
        }
        lastAccount = GoogleSignInAccount.LOCAL;
        return Tasks.forResult(lastAccount);
    }
}
