/*
 * Routes url loads in the login WebView through one string handler. Market links go to an external
 * app. http and https links are reloaded in the same view, with getWebLoginHeaders when
 * isServiceUrl accepts them. Every other url is consumed without loading. Both error callbacks
 * only log.
 */
package kr.co.allabex.allabex.ui.my.webLogin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.URISyntaxException

import timber.log.Timber

class WebLoginViewClient(
    val activity: WebLoginActivity
) : WebViewClient() {

    /**
     * The base implementation passes the request's url to the string overload below, so both
     * callbacks share its scheme handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.d("REQUEST 1: $request")
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        Timber.d("onReceivedError, errorCode : $errorCode, description : $description", )
    }


    /**
     * Unpacks the request-based error into the older overload so both paths log the same fields.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        val errorCode = error.errorCode
        val description = error.description.toString()
        val failingUrl = request.url.toString()

        onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * 스키마 처리 등에 대한 custom url 지정
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        with(Timber) {
            d(
                "URL 2: $url",
            )
        }
        if (url != null) {
            if (url.startsWith("market://")) {
                try {
                    // Clearing component and selector and adding BROWSABLE leaves the parsed
                    // intent to resolve only to activities that accept browsable links.
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        activity.startActivity(intent)
                    }
                    // A parse failure or a missing activity skips this return; the load still ends
                    // in the final return true.
                    return true
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                with(activity.viewModel) {
                    if (isServiceUrl(url)) {
                        view.loadUrl(url, getWebLoginHeaders())
                    } else {
                        view.loadUrl(url)
                    }
                }

                return true
            }
        }

        // Null urls, other schemes and failed market links all end here, so the WebView never
        // loads them itself.
        return true
    }

    /**
     * Only an https url whose host equals one of the two listed names, ignoring case, gives true;
     * a missing host, http or any other scheme gives false.
     */
    private fun isServiceUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        return when (uri.scheme) {
            "https" -> host.equals("service.example", ignoreCase = true) ||
                host.equals("api.service.example", ignoreCase = true)
            "http" -> false
            else -> false
        }
    }
}
