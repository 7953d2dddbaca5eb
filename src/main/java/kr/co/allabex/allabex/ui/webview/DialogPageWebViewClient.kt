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

class DialogPageWebViewClient internal constructor(val activity: DialogWebViewActivity): WebViewClient() {

    private var dialogOpened = false

    override fun onPageFinished(view: WebView, url: String) {
        Timber.d("onPageFinished url : $url")
    }

    /**
     * This runs for every page start in the popup. The first start either hands the site to an external
     * app or opens a dialog on the same URL.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Timber.d("onPageStarted url : $url")

        // This site is opened in an external app instead of the popup
        if (url != null && (url == "http://www.guard.example/" || url == "https://www.guard.example/")) {
            val myoneIntent = Intent(Intent.ACTION_VIEW)
            myoneIntent.data = Uri.parse(url)
            activity.startActivity(myoneIntent)
            return
        }

        // The dialog's WebView takes over this page, so the popup stops loading it
        view?.stopLoading()
        if (dialogOpened) {
            return
        }
        dialogOpened = true

        val alert = AlertDialog.Builder(activity.context);
        val childWebView = WebView(activity.context)
        childWebView.getSettings().setJavaScriptEnabled(true)
        childWebView.getSettings().setSupportMultipleWindows(true)
        childWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        childWebView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )


        // A null url gets past the check above, so !! throws here.
        childWebView.loadUrl(url!!)
        childWebView.webChromeClient = WebChromeClient()
        childWebView.webViewClient = DialogPopupWebViewClient()
        alert.setView(childWebView)
        alert.setNegativeButton("닫기", CloseDialogListener())
        alert.show()
    }

    /**
     * Loads every link in this same WebView. Returning true stops the WebView from loading it a
     * second time.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Timber.d("child should override url loading url : $url")
        view.loadUrl(url)
        return true
    }
}
