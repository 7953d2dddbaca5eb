/*
 * Web page screen. onCreate reads the title, closeDisabled and link extras, configures the WebView
 * with WebViewActivityChromeClient and WebViewActivityClient, and loads the link; the view model's
 * headers are added only for service URLs. A missing or empty link ends in a notice dialog that
 * closes the screen. The static handleUrlOverride turns intent: and custom-scheme URLs into app
 * launches or store pages.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebSettings
import java.net.URISyntaxException
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityWebviewBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class WebViewActivity : BaseActivity() {

    lateinit var binding: ActivityWebviewBinding
    lateinit var cookieManager: CookieManager
    var context: Context? = null
    /**
     * Set from the closeDisabled extra; while true the toolbar has no back arrow and the hardware
     * back key is swallowed.
     */
    var closeDisabled: Boolean = false

    val viewModel by viewModel<WebViewViewModel>()

    /**
     * Runs super.finish first so the close animation pair replaces the default exit transition for
     * this activity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
                R.anim.activity_close_in,
                R.anim.activity_close_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
        )
        context = this
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel(viewModel)

        val title = intent.getStringExtra("title") ?: ""
        binding.toolbar.title = title
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_white)

        // Both the extra and a true value are required; an absent extra or false keeps normal back
        // navigation.
        if (intent.hasExtra("closeDisabled") && intent.getBooleanExtra("closeDisabled", false)) {
            closeDisabled = true
            binding.toolbar.navigationIcon = null
        }

        if (intent.hasExtra("link")) {
            val link = intent.getStringExtra("link")
            if (link != null && link.isNotEmpty()) {
                binding.webView.webChromeClient = WebViewActivityChromeClient(this)

                val settings = binding.webView.settings
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setSupportMultipleWindows(true)
                settings.userAgentString = "ScamWatchAndroid 3.7.3"
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.domStorageEnabled = true
                // The safeBrowsingEnabled setter exists only from API 26, so older devices skip
                // this line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settings.safeBrowsingEnabled = false
                }
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

                cookieManager = android.webkit.CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

                val client = WebViewActivityClient(this)

                binding.webView.webViewClient = client
                // buildHeaders carries the Authorization token and device details, so they go only
                // to URLs that isServiceUrl accepts; every other link loads without extra headers.
                if (viewModel.isServiceUrl(link)) {
                    binding.webView.loadUrl(link, viewModel.buildHeaders())
                } else {
                    binding.webView.loadUrl(link)
                }
                // Returning here skips the invalid-URL dialog below, which is reached only when
                // the link extra is missing, null or empty.
                return
            }
        }

        // Not cancelable, so the user must press the button, whose callback finishes the activity.
        DialogHelper.showSingleButtonDialog(this, titleRes = R.string.dialog_title_notice, mainTextRes = R.string.invalid_url, confirmTextRes = R.string.dialog_btn_ok, isCancelable = false) {
            finish()
        }
    }

    /**
     * closeDisabled consumes the back key outright. Otherwise, with no current URL or one not
     * containing the partner root address, WebView history is used if any exists; every remaining
     * case finishes. Example: currentUrl null with history goes back one page and returns true; on
     * the partner root page the activity finishes even with history.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (closeDisabled) {
                return true
            }
            val currentUrl = viewModel.currentUrl
            if (currentUrl == null || !currentUrl.contains("http://www.partnerguard.example/")) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return true
                }
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The home arrow finishes the activity; the item is still passed to the base class afterwards.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        @JvmStatic
        fun handleUrlOverride(activity: WebViewActivity, url: String, type: String): Boolean {
            var result = true
            var store = ""
            var intent: Intent?

            if (type == "intent") {
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

                    val pkg = intent.`package`
                    // With flags 0, resolveActivity returns null when no installed activity
                    // handles the parsed intent; if the intent also names a package, that
                    // package's store page opens. When the intent resolves, or has no package,
                    // only its data string is launched as a plain ACTION_VIEW.
                    if (activity.packageManager.resolveActivity(intent, 0) == null && pkg != null) {
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=$pkg")
                        activity.startActivity(intent)
                    } else if (intent.dataString != null) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.dataString)))
                    }
                } catch (e: URISyntaxException) {
                    Timber.e(e)
                    result = false
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            } else if (type == "customLink") {
                Timber.d("customSchemeParser : $url")

                // Map payment / security app schemes to the package that handles them
                if (url.startsWith("shinhan-sr-ansimclick://")) {
                    store = "com.shcard.smartpay"
                } else if (url.startsWith("mpocket.online.ansimclick://")) {
                    store = "kr.co.samsungcard.mpocket"
                } else if (url.startsWith("hdcardappcardansimclick://")) {
                    store = "com.hyundaicard.appcard"
                } else if (url.startsWith("droidxantivirusweb:")) {
                    store = "net.nshc.droidxantivirus"
                } else if (url.startsWith("vguardstart://")) {
                    store = "kr.co.shiftworks.vguardweb"
                } else if (url.startsWith("vguardend://")) {
                    store = "kr.co.shiftworks.vguardweb"
                } else if (url.startsWith("hanaansim")) {
                    store = "com.ilk.visa3d"
                } else if (url.startsWith("nhappcardansimclick://")) {
                    store = "nh.smart.mobilecard"
                } else if (url.startsWith("ahnlabv3mobileplus")) {
                    store = "com.ahnlab.v3mobileplus"
                } else if (url.startsWith("smartxpay-transfer://")) {
                    store = "kr.co.uplus.ecredit"
                }
                // An empty store means no prefix matched, so the URL is reported as unhandled.
                if (store != "") {
                    var isInstalled: Boolean

                    try {
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed, which is how installation is detected.
                        activity.packageManager.getPackageInfo(store, PackageManager.GET_ACTIVITIES)
                        isInstalled = true
                    } catch (e: PackageManager.NameNotFoundException) {
                        Timber.e(e)
                        isInstalled = false
                    }

                    if (isInstalled) {
                        try {
                            // Only the parsed data string is launched, as a new ACTION_VIEW
                            // intent, so other parts of the parsed intent are not carried over.
                            val customIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            val customUrl = Intent(Intent.ACTION_VIEW, Uri.parse(customIntent.dataString))
                            activity.startActivity(customUrl)
                        } catch (e: URISyntaxException) {
                            Timber.e(e)
                            result = false
                        }
                    } else {
                        // Without the app, the store page for the mapped package is opened; a
                        // device with no store app only logs the error.
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.data = Uri.parse("market://details?id=$store")
                        try {
                            activity.startActivity(marketIntent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                        }
                    }
                } else {
                    result = false
                }
            } else {
                return false
            }
            return result
        }
    }
}
