package com.zenrovel.sdk.cashbutton.ui.common.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/** An R8 helper of the app: registers a receiver for the app's own broadcasts (API 33 export flag). */
object a {
    @JvmStatic fun e(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
}
