/*
 * Handles window events for the WebView of DialogWebViewActivity. When page script opens a new
 * window, onCreateWindow builds a fresh WebView with scripts and multiple windows enabled, hands
 * it back through the message's transport, and gives it a DialogPageWebViewClient. On its first
 * page start, that client shows the page in a dialog. Closing and JS alerts keep the default
 * behavior.
 */
package kr.co.allabex.allabex.ui.webview

import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import timber.log.Timber

class DialogWebChromeClient internal constructor(val activity: DialogWebViewActivity): WebChromeClient() {

    override fun onCloseWindow(window: WebView) {
        Timber.d("onCloseWindow 호출")
        super.onCloseWindow(window)
    }

    //지정한 url로 새 창을 띄우기 위함
    override fun onCreateWindow(
        view: WebView, isDialog: Boolean, isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        Timber.d("onCreateWindow, isDialog  : $isDialog, resultMsg : $resultMsg")
        val popWebview = WebView(activity.context)

        popWebview.settings.javaScriptEnabled = true
        popWebview.settings.setSupportMultipleWindows(true)
        popWebview.settings.javaScriptCanOpenWindowsAutomatically = true

        popWebview.webChromeClient = WebChromeClient()

        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = popWebview
        // The transport's webView must be set before sending; the opening WebView then loads the
        // new window's page into popWebview.
        resultMsg.sendToTarget()

        popWebview.webViewClient = DialogPageWebViewClient(activity)
        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return super.onJsAlert(view, url, message, result)
    }
}
