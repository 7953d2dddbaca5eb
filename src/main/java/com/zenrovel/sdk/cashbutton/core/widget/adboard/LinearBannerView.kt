package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Banner ad slot. The SSP that fills it has no ads in this build, so load leaves the slot empty
 * and hidden.
 */
class LinearBannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun requestAD() = load()

    fun load() {
        LogTracer.i { "LinearBannerView -> load -> no fill" }
        visibility = GONE
    }

    fun onPause() {}
    fun onResume() {}

    fun release() {
        removeAllViews()
    }
}
