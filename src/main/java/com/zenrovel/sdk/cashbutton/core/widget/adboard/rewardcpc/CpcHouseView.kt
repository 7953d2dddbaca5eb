/*
 * Banner that shows a no-reward CPC creative by loading a server-supplied HTML script into a
 * WebView. requestAD starts the flow, and only when deviceAdid is non-empty does it fetch a
 * ResNoRewardCpc through ApiAdvertising. A non-empty script builds and attaches the WebView; an
 * empty script, a failed request or a WebView error instead asks cpcListener for the next CPC.
 * When the page finishes, the listener hides its own state and receives this banner through
 * onSuccess. release tears down the WebView and drops the listener and weak context, so the object
 * is not reused after that.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResNoRewardCpc
import com.zenrovel.sdk.cashbutton.core.entity.settings.RewardCPCSetting
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc.common.RewardCpcListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

@SuppressLint("ViewConstructor, SetJavaScriptEnabled")
internal class CpcHouseView(
    context: Context,
    override val setting: RewardCPCSetting,
    override var cpcListener: RewardCpcListener?
) : BannerView(context) {
    internal companion object {
        /**
         * Prefix for every log line written by this class.
         */
        internal const val NAME = "CpcHouseView"
    }

    /**
     * Created only in initWebView and destroyed and nulled in release.
     */
    private var webView: WebView? = null

    private fun initWebView(item: ResNoRewardCpc) {
        // The WebView is sized with the converted item dimensions, but the listener below receives
        // the raw item width and height.
        val width = item.width.getDpToPx()
        val height = item.height.getDpToPx()
        this.cpcListener?.setSize(width = item.width, height = item.height)
        this.webView = getWebView(width = width, height = height)
        this.webView?.let {
            // Wires three outcomes: finish reports success, click routes the URL by scheme, and
            // error falls through to the next CPC.
            it.webViewClient = this.getWebViewClient(
                finish = {
                    isAvailable(weakContext) {
                        this@CpcHouseView.cpcListener?.setShow(false)
                        this@CpcHouseView.cpcListener?.showBannerPointText(false)
                        this@CpcHouseView.cpcListener?.onSuccess(
                            banner = this@CpcHouseView
                        )
                    }
                },
                click = {
                    this@CpcHouseView.onWebViewClick(url = it)
                },
                error = {
                    this@CpcHouseView.cpcListener?.requestNextCpc()
                }
            )
        }
        // The script is rendered as an HTML document with no base URL.
        this.webView?.loadDataWithBaseURL(null, item.script, "text/html", "UTF-8", null)
        // The view is attached only after its client is set and loading has begun.
        this.addView(this.webView)
    }

    // web links open in an external browser; any other scheme goes to the deep link activity
    private fun onWebViewClick(url: String): Boolean {
        // Stays false for the deep-link branch and is set to true only when an http or https link
        // was handed to a browser intent.
        var isOverrideUrl = false
        when {
            // The "https" test runs first because such URLs also start with "http". Both branches
            // do the same work.
            url.startsWith("https") -> {
                LogTracer.i { "$NAME -> webViewClient -> startWith -> https" }
                // A failure to parse the URL or start an activity is logged instead of thrown, and
                // the URL still counts as handled.
                runCatching {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).let {
                        it.addCategory(Intent.CATEGORY_BROWSABLE)
                        // NEW_TASK is set because the context held by weakContext need not be an
                        // Activity.
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        isAvailable(weakContext) { context ->
                            context.startActivity(it)
                        }
                    }
                }.onFailure { throwable ->
                    val message = throwable.message
                    LogTracer.e { "$NAME -> onWebViewClick -> startWith -> Exception { $message}" }
                }
                isOverrideUrl = true
            }
            url.startsWith("http") -> {
                LogTracer.i { "$NAME -> webViewClient -> startWith -> https" }
                runCatching {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).let {
                        it.addCategory(Intent.CATEGORY_BROWSABLE)
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        isAvailable(weakContext) { context ->
                            context.startActivity(it)
                        }
                    }
                }.onFailure { throwable ->
                    val message = throwable.message
                    LogTracer.e { "$NAME -> onWebViewClick -> startWith -> Exception { $message}" }
                }
                isOverrideUrl = true
            }
            else -> {
                // Any other scheme, such as "market:" or "intent:", goes to the deep-link
                // activity, and the method returns false.
                this.openDeepLinkBrowserActivity(url = url)
            }
        }
        return isOverrideUrl
    }

    private fun requestWebNoRewardCpc() {
        ApiAdvertising.getNoRewardCpc(adid = this.deviceAdid,
            callback = object : IEnvelopeCallback<ResNoRewardCpc> {
                override fun onSuccess(success: ResNoRewardCpc) {
                    LogTracer.i { "$NAME -> requestWebScript -> getNoRewardCpc -> onSuccess -> ${success.rawValue}" }
                    isAvailable(weakContext) {
                        // A success response with an empty script is treated like a failure and
                        // moves on to the next CPC.
                        if (success.script.isNotEmpty()) {
                            this@CpcHouseView.initWebView(item = success)
                        } else {
                            this@CpcHouseView.cpcListener?.requestNextCpc()
                        }
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i { "$NAME -> requestWebScript -> getNoRewardCpc -> onFailure" }
                    isAvailable(weakContext) {
                        this@CpcHouseView.cpcListener?.requestNextCpc()
                    }
                }
            })
    }

    /**
     * Only logs; the WebView is neither paused nor resumed here.
     */
    override fun onPause() {
        LogTracer.i { "$NAME -> onPause()" }
    }

    override fun onResume() {
        LogTracer.i { "$NAME -> onResume()" }
    }

    /**
     * The listener is nulled first, so WebView callbacks that fire during teardown reach no one.
     * The blank page is loaded and the cache cleared before destroy. Any exception is logged, and
     * the remaining steps after it are skipped.
     */
    override fun release() {
        LogTracer.i { "$NAME -> release()" }
        runCatching {
            this@CpcHouseView.cpcListener = null
            this.webView?.loadUrl("about:blank")
            this.webView?.clearCache(true)
            this.webView?.removeAllViews()
            this.webView?.destroy()
            this.webView = null
            this.weakContext?.clear()
            this.weakContext = null
            this.removeAllViews()
        }.onFailure {
            val message = it.message
            LogTracer.e { "$NAME -> release() -> message { $message }" }
        }
    }

    override fun requestAD() {
        try {
            LogTracer.i { "$NAME -> requestAD()" }
            // Without an advertising ID no request is made, and the next CPC is requested straight
            // away.
            if (this.deviceAdid.isNotEmpty()) {
                LogTracer.i { "$NAME -> requestAD() -> deviceAdid not empty" }
                this.requestWebNoRewardCpc()
            } else {
                LogTracer.i { "$NAME -> requestAD() -> deviceAdid empty" }
                this.cpcListener?.requestNextCpc()
            }
        } catch (e: Exception) {
            // Any exception thrown while starting the request also falls through to the next CPC.
            this.cpcListener?.requestNextCpc()
        }
    }

}
