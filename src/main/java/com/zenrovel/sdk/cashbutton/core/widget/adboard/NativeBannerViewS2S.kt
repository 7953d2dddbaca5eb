package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedCreativeData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedItemsData
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Native feed ad banner of the menu. A tap opens the ad's click URL in the browser. Its ads come
 * from the feed, which this build's server may leave empty; the banner then stays hidden.
 */
class NativeBannerViewS2S(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var item: FeedItemsData? = null

    init {
        visibility = GONE
    }

    companion object {
        @JvmStatic
        fun onClick(target: NativeBannerViewS2S, view: View?) {
            target.item?.let { onBannerClick(target, it, it.creative, view) }
        }

        @JvmStatic
        fun onBannerClick(target: NativeBannerViewS2S, view: View?) = onClick(target, view)

        @JvmStatic
        fun onBannerClick(target: NativeBannerViewS2S, item: FeedItemsData, creative: FeedCreativeData, view: View?) {
            if (creative.clickUrl.isEmpty()) return
            runCatching {
                target.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(creative.clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onFailure { LogTracer.e { "NativeBannerViewS2S -> onBannerClick # $it #" } }
        }

        /** Delayed refresh of the banner; nothing to refresh while no ad is loaded. */
        @JvmStatic
        fun runDelayedTask() {
            LogTracer.i { "NativeBannerViewS2S -> runDelayedTask" }
        }
    }
}
