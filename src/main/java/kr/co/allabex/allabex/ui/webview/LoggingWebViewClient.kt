/*
 * Logs load errors and link requests, and keeps every URL navigation in the same WebView. Errors
 * from the newer request-based callback are passed to the older overload, so both kinds produce
 * the same log line.
 */
package kr.co.allabex.allabex.ui.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class LoggingWebViewClient : WebViewClient() {

    /**
     * Logs the error code and description of a failed page load.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        Timber.d("onReceivedError, errorCode : $errorCode, description : $description")
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        Timber.d("REQUEST 1: $request")
        // The framework's default for this overload calls the String overload below with the
        // request's URL, so that method decides.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        Timber.d("URL 2: $url")
        url?.let {
            view.loadUrl(it)
        }

        // Returns true even for a null URL, so the WebView never loads that request on its own.
        return true
    }

    override fun onReceivedError(
        view: WebView,
        req: WebResourceRequest,
        rerr: WebResourceError
    ) {
        // Redirect to the deprecated overload
        onReceivedError(
            view,
            rerr.errorCode, rerr.description.toString(), req.url.toString()
        )
    }
}
