// Stands in for an R8 helper that the app names in DataStore's package: k starts a foreground
// service (API 26), a registers a receiver for the app's own broadcasts (API 33).
package androidx.datastore.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

object a {
    @JvmStatic fun k(context: Context, intent: Intent) = context.startForegroundService(intent)

    @JvmStatic fun a(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
}
