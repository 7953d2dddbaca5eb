// Stands in for Firebase Cloud Messaging's FirebaseMessaging (push service, not served): getToken gives a
// fixed local token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    public static final String LOCAL_TOKEN = "local-fcm-token-0001";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public Task<String> getToken() { return Tasks.forResult(LOCAL_TOKEN); }
}
