/*
 * Provides a base layout for reward CPC banner ads, which concrete subclasses fill by implementing
 * the abstract request and lifecycle members. getWebView builds a WebView with zoom off and
 * JavaScript and DOM storage on. getWebViewClient attaches a client that forwards page-finished
 * and link-click events to caller lambdas. The click lambda usually hands URLs to
 * openDeepLinkBrowserActivity, which resolves them into an installed app, a market details page or
 * a browsable activity. Activities are launched through isAvailable, which prefers the weakly held
 * context set by init() and otherwise uses the view's own context.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import com.zenrovel.sdk.cashbutton.core.entity.settings.RewardCPCSetting
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc.common.RewardCpcListener
import com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc.common.RewardCpcWebViewClient
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

internal abstract class BannerView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
    RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used as the log prefix here and passed to RewardCpcWebViewClient as its name.
         */
        private const val NAME: String = "BannerView"
    }

    /**
     * Subclasses supply the listener, setting, ad request and pause/resume/release handling; this
     * base class holds only shared WebView and link helpers.
     */
    abstract var cpcListener: RewardCpcListener?
    abstract val setting: RewardCPCSetting?
    abstract fun requestAD()
    abstract fun onPause()
    abstract fun onResume()
    abstract fun release()

    /**
     * Stays null until init() runs; isAvailable then falls back to the view's context.
     */
    var weakContext: WeakReference<Context>? = null
    /**
     * A computed getter, so PrefRepository is read on every access rather than cached.
     */
    val deviceAdid: String get() = PrefRepository.Account.adid

    /**
     * Scales by screen density and rounds to the nearest pixel, e.g. 16dp at density 2.625 is
     * 42.0, giving 42px, and 10dp at density 1.5 gives 15px.
     */
    fun Int.getDpToPx(): Int = (this * context.resources.displayMetrics.density).roundToInt()

    fun getWebView(width: Int, height: Int): WebView {
        return WebView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(width, height)
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.apply {
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                loadWithOverviewMode = true
                setGeolocationEnabled(true)
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
    }

    fun getWebViewClient(
        initiator: Boolean = false,
        finish: (() -> Unit)? = null,
        click: ((String) -> Boolean)? = null,
        error: () -> Unit
    ): RewardCpcWebViewClient {
        // Both shouldOverrideUrlLoading overloads route to click; returning true stops the WebView
        // from loading the URL itself, while a null click or a null or empty URL yields false and
        // the WebView navigates normally.
        return object : RewardCpcWebViewClient(NAME, initiator, error) {
            override fun onPageFinished(view: WebView?, url: String?) {
                LogTracer.i { "$NAME -> getWebViewClient -> onPageFinished -> $url" }
                super.onPageFinished(view, url)
                finish?.invoke()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogTracer.i { "$NAME -> getWebViewClient -> shouldOverrideUrlLoading (low version) -> url: $url" }
                // The String overload is the older form of this callback; it applies the same
                // checks as the request-based overload below.
                return if (view != null && url != null && url.isNotEmpty()) click?.invoke(url) ?: false
                else false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The URL comes from getUrl in RewardCpcWebViewClient; the isNotEmpty check below
                // treats it as a non-null String.
                val url = getUrl(view, request)
                LogTracer.i { "$NAME -> getWebViewClient -> shouldOverrideUrlLoading -> url: $url" }
                return if (view != null && url.isNotEmpty()) click?.invoke(url) ?: false
                else false
            }
        }
    }

    fun init() {
        weakContext = WeakReference(context)
    }

    // Runs the block with the weakly held context, falling back to the view's own context.
    fun isAvailable(reference: WeakReference<Context>?, block: (Context) -> Unit) {
        // The early return keeps the fallback from also running, so the block runs at most once;
        // exceptions here are not caught and reach the caller.
        reference?.get()?.let {
            block(it)
            return
        }

        // Only this fallback path is wrapped, so failures such as a failing startActivity are
        // logged and not rethrown.
        runCatching {
            context?.let {
                block(it)
            } ?: LogTracer.i { "$NAME -> isAvailable -> context is null" }
        }.onFailure { LogTracer.e { "$NAME -> isAvailable Exception -> message { ${it.message} }" } }
    }

    /**
     * Returns true once a launch has been chosen and handed to isAvailable, so a start that fails
     * inside the fallback path still leaves the result true.
     */
    fun openDeepLinkBrowserActivity(url: String): Boolean {
        var result = false
        // Clearing component and selector keeps the parsed URI from naming an explicit target, and
        // the browsable category limits it to activities that accept browsable intents.
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
        }
        LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> url -> : $url, scheme : ${intent.scheme}" }
        if (url.startsWith("intent://")) {
            LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> intent" }
            try {
                // Despite its name, this holds the intent's target package, which is checked for
                // an installed launcher entry before falling back to its market details page.
                val scheme: String? = intent.`package`
                if (scheme != null) {
                    result = true
                    LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> intent -> getPackage: $scheme" }
                    isAvailable(weakContext) {
                        if (it.packageManager.getLaunchIntentForPackage(scheme) != null) it.startActivity(intent)
                        else it.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=$scheme") })
                    }
                } else LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> intent getPackage null" }
            } catch (e: Exception) {
                result = false
                LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> intent error -> ${e.message}" }
            }

        } else if (url.startsWith("market://")) {
            LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> market" }
            try {
                // Starts the parsed market intent directly, without a resolveActivity check.
                intent?.let { _intent ->
                    result = true
                    isAvailable(weakContext) { it.startActivity(_intent) }
                } ?: LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> market intent null" }
            } catch (e: Exception) {
                result = false
                LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> market error -> ${e.message}" }
            }

        } else {
            LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> else" }
            try {
                (intent.`package`?.let { scheme ->
                    LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> else -> scheme -> getPackage: $scheme" }
                    // This package check uses the view's context directly; the other branches
                    // start activities through weakContext.
                    if (context?.packageManager?.getLaunchIntentForPackage(scheme) != null) {
                        LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> else -> existPackage true" }
                        intent
                    } else {
                        LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> else -> existPackage false" }
                        Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=$scheme") }
                    }
                } ?: run {
                    LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> else -> getPackage null" }
                    // With no package in the URI, the raw URL is opened as a plain VIEW intent.
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { addCategory(Intent.CATEGORY_BROWSABLE) }
                }).let {
                    if (context != null && it.resolveActivity(context.packageManager) != null) {
                        LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> else -> resolveActivity -> true" }
                        result = true
                        isAvailable(weakContext) { itContext -> itContext.startActivity(it) }
                    } else {
                        LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> else -> resolveActivity -> false" }
                        // When nothing can handle the intent, one hard-coded scheme still opens a
                        // fixed market details page; every other scheme reports false.
                        result = when (intent.scheme) {
                            "coupang" -> {
                                result = true
                                isAvailable(weakContext) { itContext ->
                                    itContext.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=com.coupang.mobile") })
                                }
                                result
                            }
                            else -> false
                        }
                    }
                }
            } catch (e: Exception) {
                result = false
                LogTracer.i { "$NAME -> openDeepLinkBrowserActivity -> startWith -> else error -> ${e.message}" }
            }
        }
        return result
    }
}
