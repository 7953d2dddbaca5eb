/*
 * WebViewClient for banner popups that keeps every navigation inside the WebView and routes each
 * page start. Only the exact http or https partner root address is handed to an external viewer.
 * Any other address is stopped and reopened in a dialog WebView run by ChildWebViewClient, at most
 * once per client.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import timber.log.Timber

class BannerWebViewClient(val activity: BannerWebViewActivity): WebViewClient() {
    /**
     * Set before the first dialog is shown and never cleared here, so each client instance opens
     * at most one dialog; later non-root page starts are only stopped.
     */
    private var dialogOpened = false

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Timber.d("child should override url loading url : $url")
        view.loadUrl(url)
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Timber.d("onPageStarted url : $url")
        // Matching is exact string equality, so the root address with any path or query appended
        // counts as another page and goes to the dialog.
        if (url != "http://www.partnerguard.example/" && url != "https://www.partnerguard.example/") {
            // The dialog's WebView takes over this page, so the popup stops loading it
            view.stopLoading()
            if (dialogOpened) {
                return
            }
            dialogOpened = true
            val builder = AlertDialog.Builder(activity.activity)
            val newWebView = WebView(activity.activity)
            newWebView.settings.javaScriptEnabled = true
            newWebView.settings.setSupportMultipleWindows(true)
            newWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            newWebView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            newWebView.loadUrl(url)
            newWebView.webChromeClient = WebChromeClient()
            newWebView.webViewClient = ChildWebViewClient()

            builder.setView(newWebView)
            builder.setNegativeButton("닫기", DismissDialogListener(DismissDialogListener.DEFAULT_MODE))
            builder.show()
        } else {
            // The root address leaves the app through an ACTION_VIEW intent started from the
            // activity.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        Timber.d("onPageFinished url : $url")

    }

}
