package kr.co.allabex.allabex.ui.my.webLogin

import android.graphics.Bitmap
import android.os.Message
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import timber.log.Timber

/**
 * Chrome client for the login page: each window the page opens gets its own WebView, whose first
 * page start is shown in a dialog.
 */
class WebLoginChromeClient(
    val activity: WebLoginActivity,
) : WebChromeClient() {

    /**
     * Message: link to newly created window
     */
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        Timber.d("onCreateWindow, isDialog  : $isDialog, resultMsg : $resultMsg",)
        val newWebView = WebView(activity)
        newWebView.settings.javaScriptEnabled = true
        newWebView.settings.setSupportMultipleWindows(true)
        newWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        newWebView.webChromeClient = WebChromeClient()
        // Per the WebView contract, obj is a WebViewTransport; sendToTarget hands the new view to
        // the page, and returning true tells WebView a window was created.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()
        newWebView.webViewClient = PopupWebViewClient(activity)
        return true
    }


    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        return super.onJsAlert(view, url, message, result)
    }

    /**
     * 닫히는 창이 컨테이너의 자식 뷰이면 제거 합니다
     */
    override fun onCloseWindow(window: WebView) {
        Timber.d("onCloseWindow 호출")
        // Requires the activity binding to be non-null; the closing window is removed only if it
        // is a child of the container.
        with(activity.binding!!) {
            container.removeView(window)
        }
    }


    internal class PopupWebViewClient(
        val activity: WebLoginActivity,
    ) : WebViewClient() {

        private var dialogOpened = false

        /**
         * The first page start in the popup opens a dialog with its own WebView loading the same
         * url; url must be non-null here.
         */
        override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
            Timber.d("onPageStarted url : $url")

            // The dialog's WebView takes over this page, so the popup stops loading it
            view?.stopLoading()
            if (dialogOpened) {
                return
            }
            dialogOpened = true

            val alertDialog = AlertDialog.Builder(activity)

            val subWebView = WebView(activity)
            subWebView.settings.javaScriptEnabled = true
            subWebView.settings.setSupportMultipleWindows(true)
            subWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            subWebView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            subWebView.loadUrl(url!!)
            subWebView.webChromeClient = WebChromeClient()
            // Keeps further navigation inside the dialog's WebView.
            subWebView.webViewClient = PopupChildWebViewClient()
            alertDialog.setView(subWebView)
            alertDialog.setNegativeButton("닫기") { d, w -> d.dismiss() }
            alertDialog.show()
        }

        override fun onPageFinished(view: WebView, url: String) {
            Timber.d("onPageFinished url : $url", )
        }

        internal class PopupChildWebViewClient : WebViewClient() {
            /**
             * Loads in the same view and returns true, so no other app handles the link.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Timber.d("child shouldOverrideUrlLoading url : $url")
                view.loadUrl(url)
                return true
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.d("child should override url loading url : $url")
            view.loadUrl(url)
            return true
        }
    }
}
