/*
 * Handles window events for the WebView of WebViewActivity. onCreateWindow gives each
 * script-opened window a new WebView, returned through the message's transport. Its
 * ActivityPageWebViewClient either sends one listed site to an external app or shows the first
 * page in a dialog. onCloseWindow removes the closing WebView from the activity's binding
 * container, so binding must be non-null by then.
 */
package kr.co.allabex.allabex.ui.webview

import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import timber.log.Timber

class WebViewActivityChromeClient internal constructor(val activity: WebViewActivity) : WebChromeClient() {

    override fun onCloseWindow(window: WebView) {
        Timber.d("onCloseWindow 호출")

        // Remove the closing window, if it is in the container
        activity.binding!!.container.removeView(window)
    }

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
        // The new WebView must be on the transport before sending; the opener then routes the new
        // window's page into popWebview.
        resultMsg.sendToTarget()

        popWebview.webViewClient = ActivityPageWebViewClient(activity)
        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return super.onJsAlert(view, url, message, result)
    }
}
