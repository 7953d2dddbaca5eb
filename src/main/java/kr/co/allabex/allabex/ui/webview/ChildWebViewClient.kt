/*
 * Keeps every link inside the dialog WebView by loading it in place and returning true.
 */
package kr.co.allabex.allabex.ui.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class ChildWebViewClient: WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Timber.d("child shouldOverrideUrlLoading url : $url")
        view.loadUrl(url)
        return true
    }
}
