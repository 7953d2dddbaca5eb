package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** WebView that reports its vertical scroll position (progress within range minus the visible offset). */
class ScrollWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    interface IScrollComputeCallback {
        fun onScrollCompute(view: WebView?, progress: Int, range: Int, offset: Int)
    }

    private var scrollCallback: IScrollComputeCallback? = null

    fun setScrollCallback(callback: IScrollComputeCallback?) {
        scrollCallback = callback
    }

    /** Stops and frees the page when the screen goes. */
    fun onDestroy() {
        scrollCallback = null
        stopLoading()
        destroy()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollCallback?.onScrollCompute(this, computeVerticalScrollOffset(), computeVerticalScrollRange(), computeVerticalScrollExtent())
    }
}
