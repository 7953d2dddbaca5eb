// Stands in for an R8 helper that the app names in Glide's package: f registers a receiver for
// the app's own broadcasts (API 33).
package com.bumptech.glide.disklrucache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object a {
    @JvmStatic fun f(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
}
