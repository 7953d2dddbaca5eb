/*
 * Shows a banner link in a WebView, loading the URL from the "link" extra and finishing at once
 * when it is absent. BannerWebClient turns intent-style links into Android intents and opens the
 * partner site's root externally. Every other URL loads in place and is stored in currentUrl,
 * which the back key reads to choose between closing and going back. Closing while this is the
 * task's root relaunches RestartActivity in a new task.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityWebviewBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.splash.RestartActivity
import timber.log.Timber

class BannerWebViewActivity : BaseActivity() {
    private var gson: Gson = Gson()
    private var url: String? = null
    private var currentUrl: String? = null
    /**
     * Set to this in onCreate and used by finish to build the restart intent.
     */
    lateinit var activity: BannerWebViewActivity
    lateinit var binding: ActivityWebviewBinding
    private lateinit var cookieManager: CookieManager

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        activity = this
        FirebaseAnalytics.getInstance(this)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Cookies, including third-party ones, are accepted for pages in this WebView.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.isHorizontalScrollBarEnabled = false
        val webS = binding.webView.settings //web설정
        webS.javaScriptEnabled = true
        webS.setSupportMultipleWindows(true)
        // With multiple windows on, window.open requests go to the chrome client set below rather
        // than loading in this view.
        webS.javaScriptCanOpenWindowsAutomatically = true
        val chromeClient = BannerWebChromeClient(this) //크롬 이벤트 정의
        binding.webView.webChromeClient = chromeClient
        val client = BannerWebClient()
        binding.webView.webViewClient = client
        binding.webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        url = intent.getStringExtra("link")
        if (url == null) {
            finish()
        } else {
            Timber.d("load 하는 url : $url")
            binding.webView.loadUrl(url!!)
        }
    }

    override fun finish() {
        super.finish()
        // When nothing lies beneath this activity, RestartActivity is started with CLEAR_TASK and
        // NEW_TASK, so the app reopens in a fresh task instead of closing. Otherwise only the
        // closing animation is set.
        if (isTaskRoot) {
            val intent = Intent(activity, RestartActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            overridePendingTransition(0, 0)
        } else {
            overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 백키
            // currentUrl is set only when BannerWebClient loads a URL in place, so it is null on
            // the first page and this check is skipped. A partner-site page closes the activity
            // even when history exists.
            if (currentUrl != null) if (currentUrl!!.contains("http://www.partner-site.example/")) {
                finish()
                overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
                return super.onKeyDown(keyCode, event)
            }
            if (binding.webView.canGoBack()) { // 웹뷰 canGoBack
                binding.webView.goBack() // 웹뷰 goBack
                return true // 이벤트 처리 했으므로 true 처리
            }
            finish()
            overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    //웹뷰 클라이언트 정의
    private inner class BannerWebClient : WebViewClient() {
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            Timber.d("onReceivedError, errorCode : $errorCode, description : $description")
        }

        /**
         * Always returns true, so the WebView never follows a link by itself: each URL is either
         * handed to another app or loaded explicitly here.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.d("should override url loading url : $url")
            if (url.startsWith("intent:") || url.startsWith("nidlogin:")) { //크롬의 인텐트 URL 들어옴
                Timber.d("intent url임, $url")
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME) // 인텐트로 바꾸기
                    // Adding CATEGORY_BROWSABLE and clearing component and selector limit the
                    // parsed intent to activities that accept browsable links, rather than a
                    // target named inside the URL.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            } else {
                // Only the exact root address, over http or https, goes to an external viewer;
                // deeper partner pages load here.
                if (url == "http://www.partner-site.example/" || url == "https://www.partner-site.example/") {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } else {
                    view.loadUrl(url)
                    currentUrl = url
                }
                return true
            }
        }

        /**
         * Converts the request-based error callback to the older signature so both kinds of
         * failure are logged the same way.
         */
        override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
            val errorCode: Int = rerr.errorCode
            val description: String = rerr.description.toString()
            val failingUrl: String = req.url.toString()
            onReceivedError(view, errorCode, description, failingUrl)
        }
    }
}
