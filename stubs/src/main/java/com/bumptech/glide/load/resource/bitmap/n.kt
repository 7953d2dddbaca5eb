// Stands in for an R8 helper that the app names in Glide's package: calls of newer Android APIs
// taken out of line. l = turn Safe Browsing off for a WebView (API 26), i = register a receiver
// for the app's own broadcasts (API 33).
package com.bumptech.glide.load.resource.bitmap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.webkit.WebSettings

object n {
    @JvmStatic fun l(settings: WebSettings) {
        settings.safeBrowsingEnabled = false
    }

    @JvmStatic fun i(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
}
