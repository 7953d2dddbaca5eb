// Stands in for Firebase Cloud Messaging's service base class (push service, not served): nothing delivers
// pushes here; tests call onMessageReceived / onNewToken on the service directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}
}
