/*
 * Chrome client for the banner WebView: it logs JavaScript alerts and leaves them to the default
 * handling, gives each window.open request a fresh JavaScript-enabled WebView that uses
 * BannerWebViewClient, and removes a closed window from the activity's container.
 */
package kr.co.allabex.allabex.ui.webview

import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import timber.log.Timber

class BannerWebChromeClient(val activity: BannerWebViewActivity): WebChromeClient() {

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        Timber.d("onJsAlert, url  : $url")
        return super.onJsAlert(view, url, message, result)
    }

    /**
     * Handing newWebView to the transport and sending resultMsg makes the engine load the
     * requested window into it; returning true tells WebView that a window was supplied.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        Timber.e("onCreateWindow, isDialog  : $isDialog, resultMsg : $resultMsg")
        val newWebView = WebView(activity.activity)

        newWebView.settings.javaScriptEnabled = true
        newWebView.settings.setSupportMultipleWindows(true)
        newWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        newWebView.webChromeClient = WebChromeClient()

        val transport = resultMsg.obj as WebView.WebViewTransport

        transport.webView = newWebView
        resultMsg.sendToTarget()
        newWebView.webViewClient = BannerWebViewClient(activity)
        return true
    }

    override fun onCloseWindow(window: WebView) {
        Timber.d("onCloseWindow 호출")
        activity.binding.container.removeView(window)
    }
}
