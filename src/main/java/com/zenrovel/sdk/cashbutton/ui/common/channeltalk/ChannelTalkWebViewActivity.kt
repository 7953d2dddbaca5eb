/*
 * Runs a chat messenger page inside a WebView and lets the page talk back to the screen. onCreate
 * picks a URL from the "url" extra or falls back to the bundled asset, then calls loadUrl. loadUrl
 * sets up the WebView, adds a query of plugin key and account details, and sets the page loading.
 * The asset page reports hide and result events through a script bridge. Popup windows send tel
 * and mailto links to outside apps and open other links in a new instance of this activity. File
 * picks go through activityResultLauncher, and the chosen file comes back to the page via
 * filePathCallback.
 */
package com.zenrovel.sdk.cashbutton.ui.common.channeltalk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyChannelTalkWebViewActivityBinding
import com.zenrovel.sdk.cashbutton.support.CommonExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

@SuppressLint("SetJavaScriptEnabled, AddJavascriptInterface")
class ChannelTalkWebViewActivity : AppBaseActivity<AvtcbLyChannelTalkWebViewActivityBinding>() {

    companion object {
        val NAME: String = "ChannelTalkWebViewActivity"
        /**
         * Opens the messenger only when the ChannelTalk setting is on; when it is off, a
         * suggestion dialog is shown instead and no activity starts.
         */
        fun start(activity: Activity) {
            val use = AppConstants.Setting.ChannelTalk.use
            if (use) {
                activity.start(
                    Intent(activity, ChannelTalkWebViewActivity::class.java),
                    ActivityTransitionType.NONE.value
                )
            } else if (use.not()) {
                MessageDialogHelper.requestSuggestion(activity)
            }
        }
    }

    /**
     * The page's pending file-chooser callback. onShowFileChooser stores it and
     * onActivityResultCallBack answers it once the picker returns.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Only this bundled page gets file access, the script bridge and the account query string;
     * every other URL loads bare.
     */
    private val defaultUrl: String = "file:///android_asset/channel_talk.html"
    private val webViewBridge: String = "ChannelTalkBridge"

    /**
     * Answers the stored chooser callback. An OK result with a data URI gives the page a
     * one-element array, and any other result code passes null, which the WebView treats as a
     * cancelled pick.
     */
    override val onActivityResultCallBack: ((result: ActivityResult) -> Unit) = { result ->
        if (available) {
            LogTracer.i { "$activityName -> registerForActivityResult -> resultCode: ${result.resultCode}" }
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    filePathCallback?.onReceiveValue(arrayOf(it))
                }
            } else {
                filePathCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * The page calls these methods through the bridge name, not on the UI thread, so dialog work
     * goes through dismissDialog, which posts it to leakHandler.
     */
    inner class ChannelTalkJavaScriptInterface {
        @JavascriptInterface
        fun onHideMessenger() {
            LogTracer.i { "$activityName -> ChannelTalkJavaScriptInterface -> onHideMessenger" }
            dismissDialog()
            finish()
        }

        @JavascriptInterface
        fun onShowMessenger() {
            LogTracer.i { "$activityName -> ChannelTalkJavaScriptInterface -> onShowMessenger" }
        }

        @JavascriptInterface
        fun result(result: String?, msg: String?) {
            LogTracer.i { "$activityName -> ChannelTalkJavaScriptInterface -> result: $result, msg: $msg" }
            // Any result other than exactly "success", null included, closes the screen and offers
            // the suggestion dialog if the activity is still usable. The loading dialog is
            // dismissed either way.
            if (result != "success") {
                finish()
                if (available) {
                    MessageDialogHelper.requestSuggestion(this@ChannelTalkWebViewActivity)
                }
            }
            dismissDialog()
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // Walks back through the WebView's own history first and closes the activity only when no
        // earlier page is left.
        override fun handleOnBackPressed() {
            LogTracer.i { "$activityName -> handleOnBackPressed" }
            if (binding?.avtCpCtwvaWebView?.canGoBack() == true) {
                LogTracer.i { "$activityName -> onBackPressed -> canGoBack:true" }
                binding?.avtCpCtwvaWebView?.goBack()
            } else {
                LogTracer.i { "$activityName -> onBackPressed -> canGoBack:false" }
                finish()
            }
        }
    }

    /**
     * Posts the dismissal and wraps it in runCatching, so a dialog already gone or a finished
     * activity cannot throw out of a bridge call.
     */
    private fun dismissDialog() {
        leakHandler.post {
            runCatching {
                if (available) {
                    loadingDialog?.dismiss()
                }
            }
        }
    }

    private fun getMimeTypesFromAcceptTypes(acceptTypes: Array<String>): Array<String> {
        val mimeTypes = acceptTypes.mapNotNull { type ->
            if (type.startsWith(".")) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.substring(1))
            } else {
                type
            }
        }.filter { it.isNotBlank() }
        return (mimeTypes.takeIf { it.isNotEmpty() } ?: listOf("*/*")).toTypedArray()
    }

    private fun loadUrl(url: String, isEmptyQuery: Boolean) {
        LogTracer.i { "$activityName -> loadUrl" }
        binding?.avtCpCtwvaWebView?.settings?.javaScriptEnabled = true
        binding?.avtCpCtwvaWebView?.webViewClient = WebViewClient()
        binding?.avtCpCtwvaWebView?.run {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = url == defaultUrl
                // Together with automatic window opening, this sends the page's window.open calls
                // to onCreateWindow instead of loading them in the main view.
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
            }
            if (url == defaultUrl) {
                addJavascriptInterface(ChannelTalkJavaScriptInterface(), webViewBridge)
            }
            webChromeClient = object : WebChromeClient() {
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    LogTracer.i { "$activityName -> WebChromeClient -> onCloseWindow" }
                    finish()
                }

                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    LogTracer.i { "$activityName -> WebChromeClient -> onCreateWindow" }
                    if (available) {
                        // Hands a fresh child WebView back through the transport message so the
                        // new window loads into it. Its client takes every navigation, so the
                        // popup never shows a page itself and only forwards the URL.
                        val transport = resultMsg?.obj as? WebView.WebViewTransport
                        val popUp = WebView(this@ChannelTalkWebViewActivity)
                        view?.addView(popUp)
                        transport?.webView = popUp
                        resultMsg?.sendToTarget()
                        popUp.webViewClient = object : WebViewClient() {
                            private fun compatUrl(view: WebView?, request: WebResourceRequest?): String {
                                return "${request?.url}"
                            }

                            // tel: opens the dialer with the number filled in, and mailto: opens
                            // an email composer. Any other URL starts a new instance of this
                            // activity with a "url" extra; that instance loads without the query
                            // and without the bridge. Always returning true stops the popup from
                            // loading the URL itself.
                            private fun executeUrl(view: WebView?, url: String): Boolean {
                                when {
                                    url.startsWith("tel:") -> {
                                        LogTracer.i { "$activityName -> WebChromeClient -> onCreateWindow -> executeUrl -> prefix -> tel: $url" }
                                        val callIntent = Intent(
                                            Intent.ACTION_DIAL,
                                            Uri.parse(url)
                                        )
                                        this@ChannelTalkWebViewActivity.startActivity(callIntent)
                                    }

                                    url.startsWith("mailto:") -> {
                                        LogTracer.i { "$activityName -> WebChromeClient -> onCreateWindow -> executeUrl -> prefix -> mailto: $url" }
                                        val sendEmailIntent = Intent(
                                            Intent.ACTION_SENDTO,
                                            Uri.parse(url)
                                        )
                                        this@ChannelTalkWebViewActivity.startActivity(sendEmailIntent)
                                    }

                                    else -> {
                                        view?.let {
                                            LogTracer.i { "$activityName -> WebChromeClient -> onCreateWindow -> executeUrl -> prefix -> else: $url" }
                                            val intent =
                                                Intent(
                                                    it.context,
                                                    ChannelTalkWebViewActivity::class.java
                                                ).apply {
                                                    putExtra("url", url)
                                                }
                                            this@ChannelTalkWebViewActivity.startActivity(intent)
                                        }
                                    }
                                }
                                return true
                            }

                            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                                val url = compatUrl(view, request)
                                return executeUrl(view, url)
                            }
                        }
                    }
                    // Returns true even when the activity is no longer usable, so the WebView
                    // counts the window request as handled in every case.
                    return true
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    LogTracer.i { "$activityName -> WebChromeClient -> onShowFileChooser" }
                    if (available) {
                        this@ChannelTalkWebViewActivity.filePathCallback = null
                        this@ChannelTalkWebViewActivity.filePathCallback?.onReceiveValue(null)
                        this@ChannelTalkWebViewActivity.filePathCallback = filePathCallback
                        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "*/*"
                            putExtra(
                                Intent.EXTRA_MIME_TYPES,
                                getMimeTypesFromAcceptTypes(fileChooserParams.acceptTypes)
                            )
                        }
                        activityResultLauncher?.launch(intent)
                    }
                    return true
                }
            }
        }
        // Builds the query that follows the URL, for example
        // "?pluginKey=K&name=N&memberId=M&email=E&appName=P_CB&…". Values are appended exactly as
        // stored.
        val urlBuilder = StringBuilder().apply {
            append("?")
            append("pluginKey=${AppConstants.Setting.ChannelTalk.pluginKey}")
            PrefRepository.Account.let { account ->
                append("&name=${account.nickname}")
                append("&memberId=${account.userID}")
                append("&email=${account.email}")
                append("&appName=${baseContext.partnerAppName()}_CB")
                append("&appID=${CashButtonSetting.appID}")
                append("&sdkVersion=3.0.4.304")
                append("&appVersion=${CashButtonSetting.partnerAppInfo.appVersionName}")
                // The mobile number is sent only when it passes the phone-number check; otherwise
                // the parameter is left out entirely.
                if (CommonExtension.getVerifyPhoneNumber(account.phoneNumber)) {
                    append("&mobileNumber=${account.phoneNumber}")
                }
            }
            // The loading dialog appears only for the bundled page, because only that page can
            // close it through the bridge with onHideMessenger or result.
            if (isEmptyQuery) {
                loadingDialog?.show()
            } else {
                // urls other than the default page are loaded without the query
                setLength(0)
            }
        }
        LogTracer.i { "$activityName -> loadUrl -> url : $url$urlBuilder" }
        binding?.avtCpCtwvaWebView?.loadUrl("$url$urlBuilder")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogTracer.i { "$activityName -> onCreate" }
        // An activity launched by a popup link always carries the "url" extra, so it never matches
        // the default and skips the bridge and the query.
        val url = intent.getStringExtra("url") ?: defaultUrl
        val isEmptyQuery = url == defaultUrl
        if (available) {
            // The page is loaded and back handling registered only while the activity is usable,
            // so an unusable instance shows nothing and keeps the default back behaviour.
            loadUrl(url, isEmptyQuery)
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        }
    }
}
