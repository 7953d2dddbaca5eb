/*
 * Decides where each navigation in the WebView of WebViewActivity goes. The String overload checks
 * the URL in a fixed order. The join page closes the activity, and intent, nidlogin and other
 * non-web schemes go to WebViewActivity.handleUrlOverride. Market links start a browsable intent,
 * one listed site opens externally, and http(s) links load in place, with service URLs getting the
 * view model's headers. Errors from the newer callback are logged through the older overload.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.URISyntaxException

import timber.log.Timber

class WebViewActivityClient internal constructor(val activity: WebViewActivity) : WebViewClient() {

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        Timber.d("onReceivedError, errorCode : $errorCode, description : $description")
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        Timber.d("REQUEST 1: $request")
        // The framework's default for this overload calls the String overload below with the
        // request's URL, where the routing happens.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        Timber.d("URL 2: $url")
        url?.let {

            // Reaching the join page closes this screen
            if (it.contains("https://pass.service.example/pass/web_join.php?ch=2")) {
                activity.finish()
                return true
            }


            if (it.startsWith("intent:") || it.startsWith("nidlogin:")) {
                return WebViewActivity.handleUrlOverride(activity, it, "intent")
            }
            if (it.startsWith("market://")) {
                try {
                    // Clearing component and selector and adding the browsable category makes the
                    // parsed intent resolve only through filters that accept browsable links.
                    val intent = Intent.parseUri(it, Intent.URI_INTENT_SCHEME)
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        activity.startActivity(intent)
                    }
                    // Returns true on every path, including a parse failure or no matching app, so
                    // the WebView never loads a market URL itself.
                    return true
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    return true
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    return true
                }
            }
            // Only these two exact strings match; the same host with any path after the slash
            // falls to the http(s) branch and loads in place.
            if (url == "http://www.guard.example/" || url == "https://www.guard.example/") {
                val myoneIntent = Intent(Intent.ACTION_VIEW)
                myoneIntent.data = Uri.parse(url)
                activity.startActivity(myoneIntent)
            } else if (it.startsWith("http://") || it.startsWith("https://")) {
                when {
                    activity.viewModel.isServiceUrl(it)    -> view.loadUrl(it, activity.viewModel.buildHeaders())
                    else                                        -> view.loadUrl(it)
                }

                // Only web URLs loaded here are recorded; external and custom-scheme links leave
                // currentUrl unchanged.
                activity.viewModel.currentUrl = it
            }
            else {
                return WebViewActivity.handleUrlOverride(activity, it, "customLink")
            }

        }

        // Also reached for a null URL, so the WebView never loads that request on its own.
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
