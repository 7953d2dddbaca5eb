/*
 * Provides a WebView client base for reward CPC ad pages that logs load failures under a
 * caller-given name and reports them through one callback. Subclasses supply URL routing, while
 * the error hooks share one gate: isErrorSkip must be off, and the two request-based hooks also
 * need a main-frame request.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc.common

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Subclasses decide URL routing; every main-frame load or HTTP error, and every SSL error, runs
 * failAction unless isErrorSkip is set.
 */
internal abstract class RewardCpcWebViewClient(
    private val name: String,
    private val isErrorSkip: Boolean = false,
    private val failAction: () -> Unit
) : WebViewClient() {

    /**
     * Declared abstract again so every concrete subclass must give its own routing decision, with
     * no inherited default.
     */
    abstract override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean

    fun getUrl(view: WebView?, request: WebResourceRequest?): String {
        // Kotlin's nullable toString turns a missing request or URL into the text "null" instead
        // of throwing; the view argument is not read.
        return request?.url.toString()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    /**
     * This also fires for subresources; only main-frame failures trigger failAction.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val url = this.getUrl(view, request)
        LogTracer.i { "$name -> WebViewClient -> onReceivedError -> $url" }
        super.onReceivedError(view, request, error)
        // A null request compares as not main frame, so it is logged but never triggers
        // failAction.
        if (isErrorSkip.not() && request?.isForMainFrame == true) {
            failAction()
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {
        val url = this.getUrl(view, request)
        LogTracer.i { "$name -> WebViewClient -> onReceivedHttpError -> $url" }
        super.onReceivedHttpError(view, request, error)
        if (isErrorSkip.not() && request?.isForMainFrame == true) {
            failAction()
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        LogTracer.i { "$name -> WebViewClient -> onReceivedSslError -> ${error?.url}" }

        // The handler is cancelled here, never proceeded; then failAction runs.
        handler.cancel()
        // With isErrorSkip set, the load is still cancelled but the caller is not told.
        if (isErrorSkip.not()) {
            failAction()
        }
    }
}
