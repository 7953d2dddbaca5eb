/*
 * Shows a page from the "link" extra in a WebView inside a dialog-styled activity, with no open or
 * close animation. A missing or empty link shows an invalid-URL toast and finishes before any
 * WebView setup. Otherwise the view is configured and loaded once. The back key walks the WebView
 * history before closing.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebSettings
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogWebViewBinding
import kr.co.allabex.allabex.ui.base.BaseActivity

class DialogWebViewActivity : BaseActivity() {
    lateinit var context: Context
    lateinit var binding: DialogWebViewBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        context = this
        binding = DialogWebViewBinding.inflate(layoutInflater)
        // Gives the layout's data binding a reference to this activity.
        binding.activity = this
        setContentView(binding.root)
        if (!intent.hasExtra("link") || intent.getStringExtra("link").isNullOrEmpty()) {
            showToastRes(R.string.invalid_url)
            finish()
        } else {
            val url = intent.getStringExtra("link")!!
            val chromeClient = DialogWebChromeClient(this) //크롬 이벤트 정의
            binding.webView.webChromeClient = chromeClient
            val webSettings = binding.webView.settings
            // the temporary notice text is shown without a wide viewport
            val wideView = url != "https://www.service-host.example/app/temporary.txt"
            // Every URL except the temporary notice gets a wide viewport; overview mode stays off
            // in both cases.
            webSettings.useWideViewPort = wideView
            webSettings.loadWithOverviewMode = false
            webSettings.setSupportMultipleWindows(true)
            // Pages here see a fixed user agent string instead of the WebView default.
            webSettings.setUserAgentString("SampleAppAndroid 3.7.3")
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            // DOM storage is enabled here, unlike in the banner screen.
            webSettings.domStorageEnabled = true
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            val client = LoggingWebViewClient()
            binding.webView.webViewClient = client
            binding.webView.loadUrl(url)
        }
    }

    override fun finish() {
        super.finish()
        // Zero transitions match onCreate, so the dialog neither slides in nor out.
        overridePendingTransition(0, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 백키
            if (binding.webView.canGoBack()) { // 웹뷰 canGoBack
                binding.webView.goBack() // 웹뷰 goBack
                return true // 이벤트 처리 했으므로 true 처리
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button closes the screen rather than navigating up.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
