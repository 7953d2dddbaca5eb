/*
 * Shows an action-rewarded feed ad's landing page inside an in-app WebView and reports whether the
 * user earned the reward. start accepts only ACTION-condition parcels and passes the parcel
 * through the intent. onCreate reads it back, then bindView sets up the views and sends the
 * participation request. A successful response lets loadWebView load the landing URL. Back
 * navigation walks the WebView history first; when it runs out, checkParticipated asks
 * BenefitBehavior for the result, and FeedJavaScriptInterface closes the screen, schedules a cash
 * sync and broadcasts the outcome.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.buzzvil.BenefitBehavior
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedRewardConditionType
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedSectionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedParticipate
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedParticipateData
import com.zenrovel.sdk.cashbutton.core.entity.parcel.FeedViewParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.widget.InnerToastView
import com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyFeedViewActivityBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

internal class FeedViewActivity : AppBaseActivity<AvtcbLyFeedViewActivityBinding>() {

    companion object {
        /** Opens the feed ad's landing page in the browser. */
        @JvmStatic
        fun onOpenOutBrowserClick(activity: FeedViewActivity, data: FeedParticipateData, view: View?) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.landingUrl)))
        }

        /**
         * Used as the log prefix for the external-browser button.
         */
        const val NAME = "Feed#FeedViewActivity"
        const val CODE = "00000"

        const val WEBVIEW_BRIDGE = "cashbutton_feed_webview_bridge"

        /**
         * Non-ACTION parcels return without launching anything, so callers get no signal that the
         * screen was skipped. isFinish is handed to the start extension together with a NONE
         * transition.
         */
        fun start(activity: Activity, parcel: FeedViewParcel, isFinish: Boolean = false) {
            // only feeds rewarded by action are opened here
            if (parcel.rewardCondition != FeedRewardConditionType.ACTION) {
                return
            }
            val intent = Intent(activity, FeedViewActivity::class.java)
            // The extra key must match the one read by the lazy parcel property.
            intent.putExtra("parcel:feed-content:view", parcel)
            // If an instance is already in the task, the activities above it are cleared and that
            // instance is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, isFinish)
        }
    }

    /**
     * Resolved once on first access; it is null when the extra is absent, and onCreate handles
     * that case.
     */
    private val parcel by lazy {
        this@FeedViewActivity.extraParcel<FeedViewParcel>("parcel:feed-content:view")
    }

    private val callbackScroll = object : ScrollWebView.IScrollComputeCallback {
        override fun onScrollCompute(view: WebView?, progress: Int, range: Int, offset: Int) {
            view ?: return
            // The bar's max is the scrollable distance. For example, range 3000 and offset 1000
            // give a max of 2000, and progress is taken as reported.
            binding?.avtCpFvaProgressLoader?.max = range - offset
            binding?.avtCpFvaProgressLoader?.progress = progress
        }
    }

    private fun bindView(parcel: FeedViewParcel) {
        binding?.let { safeBinding ->
            safeBinding.avtCpFvaHeader.actionBack {
                this@FeedViewActivity.checkParticipated()
            }
            safeBinding.avtCpFvaProgressLoader.progressDrawable = ContextCompat.getDrawable(this@FeedViewActivity, R.drawable.avtcb_shp_webview_progressbar)
            safeBinding.avtCpFvaWebview.settings.apply {
                // Scripts and DOM storage are on for the landing page, while file and content
                // access stay off.
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = false
                allowContentAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                mediaPlaybackRequiresUserGesture = false
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }

        // The request goes out right after setup. The WebView stays empty until it succeeds.
        this@FeedViewActivity.requestParticipateFeed(parcel)
    }

    private fun checkParticipated() {
        LogTracer.e { "checkParticipated { checkParticipationUrl: ${parcel?.checkParticipationUrl} }" }
        // asked by the app itself, so no script on the landing page can answer in its place
        BenefitBehavior.checkParticipated(parcel?.checkParticipationUrl) { result ->
            FeedJavaScriptInterface().onResultReceived(result)
        }
    }

    // 참여 요청 응답을 수신했을때, 웹뷰 Open해 주는 부분
    private fun loadWebView(parcel: FeedViewParcel, data: FeedParticipateData) {
        // Views are touched only while weakActivity still resolves and isAlive holds, so a late
        // response after closing does nothing.
        weakActivity?.get()?.let { activity ->
            if (activity.isAlive) {
                binding?.avtCpFvaHeader?.updateTitleText(parcel.adName)

                binding?.avtCpFvaWebview?.setScrollCallback(this@FeedViewActivity.callbackScroll)
                // The URL comes from the participation response, not from the parcel.
                binding?.avtCpFvaWebview?.loadUrl(data.landingUrl)

                // The button stays hidden until participation succeeds, then opens the same
                // landing URL outside the app.
                binding?.openOutBrowser?.visibility = View.VISIBLE
                binding?.openOutBrowser?.setOnClickListener {
                    LogTracer.i { "$NAME -> openOutBrowser -> setOnClickListener" }
                    Intent(Intent.ACTION_VIEW).apply {
                        this.data = Uri.parse(data.landingUrl)
                    }.also { intent ->
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun onWebViewBackPressed() {
        // A missing binding or WebView counts as having no history, which falls through to the
        // participation check.
        val canBackward = binding?.avtCpFvaWebview?.canGoBack() == true
        when {
            canBackward -> {
                LogTracer.i { "onWebViewBackPressed::canGoBack" }
                binding?.avtCpFvaWebview?.goBack()
            }

            else -> {
                LogTracer.i { "onWebViewBackPressed::onBackPressed" }
                this@FeedViewActivity.checkParticipated()
            }
        }
    }

    private fun requestParticipateFeed(parcel: FeedViewParcel) {
        BenefitBehavior.requestParticipateFeed(
            parcel,
            object : IEnvelopeCallback<ResFeedParticipate> {
                override fun onSuccess(success: ResFeedParticipate) {
                    this@FeedViewActivity.weakActivity?.get()?.let { activity ->
                        if (activity.isAlive) {
                            loadWebView(parcel, success.feedParticipateEntity)
                        }
                    }
                }

                // On failure only a toast is shown; the screen stays open with nothing loaded.
                override fun onFailure(failure: EnvelopeFailure) {
                    this@FeedViewActivity.weakActivity?.get()?.let { activity ->
                        if (activity.isAlive) {
                            failure.showToast(activity)
                        }
                    }
                }
            }
        )
    }

    /**
     * super is not called, so back never closes the screen directly; closing happens once the
     * participation result arrives.
     */
    override fun onBackPressed() {
        onWebViewBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val safeParcel = this@FeedViewActivity.parcel) {
            null -> {
                // Without a parcel there is nothing to load, so the screen shows a generic error
                // and closes.
                InnerToastView.show(this@FeedViewActivity, R.string.zenrovel_string_message_error_common, false)
                finish()
            }

            else -> {
                bindView(safeParcel)
            }
        }
    }

    override fun onDestroy() {
        // Exceptions from releasing the banner or WebView are swallowed so super.onDestroy still
        // runs.
        runCatching {
            binding?.avtCpFvaLinearBanner?.release()
            binding?.avtCpFvaWebview?.onDestroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The banner follows the activity's pause and resume, with errors ignored.
        runCatching { binding?.avtCpFvaLinearBanner?.onPause() }
    }

    override fun onResume() {
        super.onResume()
        runCatching { binding?.avtCpFvaLinearBanner?.onResume() }
    }

    /**
     * An inner class, so it reaches the outer activity's parcel and finish.
     */
    inner class FeedJavaScriptInterface {
        fun onResultReceived(result: Boolean) {
            // finish is posted before anything else, so the screen closes whatever the result; the
            // remaining steps run on the calling thread.
            runOnUiThread { finish() }

            LogTracer.e { "FeedJavaScriptInterface::onResultReceived { result: $result, itemPosition: ${parcel?.itemPosition ?: 0} }" }

            if (result) {
                // refresh the cash balance after the reward was granted
                Handler(Looper.getMainLooper()).postDelayed(
                    { AppDataStore.Cash.synchronization() },
                    1000
                )
            }

            parcel?.let { safeParcel ->
                when (safeParcel.category) {
                    FeedSectionType.CONTENT -> {
                        FlowerBroadcast.requestFeedContentRewardSend(result, parcel?.itemPosition ?: 0)
                    }

                    else -> {
                        FlowerBroadcast.requestFeedShoppingRewardSend(result, parcel?.itemPosition ?: 0)
                    }
                }
            }
        }
    }
}
