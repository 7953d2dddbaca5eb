/*
 * Keeps every link navigation inside the dialog's WebView by loading each requested URL itself and
 * returning true.
 */
package kr.co.allabex.allabex.ui.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class ActivityPopupWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Timber.d("child shouldOverrideUrlLoading url : $url")
        view.loadUrl(url)
        return true
    }
}
