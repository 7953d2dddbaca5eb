package com.zenrovel.sdk.cashbutton.ui.common.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/** Registers a receiver for the app's own broadcasts (API 33 export flag). */
object PrivateReceiverRegistrar {
    @JvmStatic fun registerNotExported(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
}
