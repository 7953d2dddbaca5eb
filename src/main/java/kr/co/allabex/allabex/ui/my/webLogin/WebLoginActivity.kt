/*
 * Shows a web page in a WebView, loaded with authentication and device headers from
 * WebLoginViewModel, and offers a menu entry that opens the login history screen. onCreate sets up
 * the toolbar, the chrome and view clients and the WebView settings before calling loadUrl, so the
 * first load already uses them. The back key walks back through the WebView history before closing
 * the screen.
 */
package kr.co.allabex.allabex.ui.my.webLogin

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebSettings

import androidx.core.content.ContextCompat

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.WebViewLayoutBinding
import kr.co.allabex.allabex.ui.base.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class WebLoginActivity : BaseActivity() {

    val viewModel: WebLoginViewModel by viewModel()

    companion object {
        const val initialValue = 0
    }

    lateinit var binding: WebViewLayoutBinding


    lateinit var activityContext: Context

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)


        activityContext = this
        binding = WebViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)


        observeViewModel(viewModel)


        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        binding.toolbar.overflowIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_menu_overflow_black)


        binding.webView.webChromeClient = WebLoginChromeClient(this)


        val wSettings = binding.webView.settings

        wSettings.useWideViewPort = true
        wSettings.loadWithOverviewMode = true
        // With multiple windows supported, requests for a new window, including those JavaScript
        // may open automatically below, go to the chrome client instead of navigating this
        // WebView.
        wSettings.setSupportMultipleWindows(true)

        // Replaces the default user agent rather than appending to it, so the server sees only
        // this fixed string.
        wSettings.userAgentString = "SampleAppAndroid 3.7.3"
        wSettings.javaScriptEnabled = true
        wSettings.javaScriptCanOpenWindowsAutomatically = true
        wSettings.domStorageEnabled = true

        // safeBrowsingEnabled exists only from API 26 (Android O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wSettings.safeBrowsingEnabled = true
        }

        // An HTTPS page here may not load any HTTP subresources.
        wSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        binding.webView.webViewClient = WebLoginViewClient(this)


        val url = "https://service.example/alliance/otp_generator/otp_generator.php"

        // The headers go only with this initial request; loadUrl does not add them to later
        // navigations or subresource loads.
        val headers: HashMap<String, String?> = viewModel.getWebLoginHeaders()
        binding.webView.loadUrl(url, headers)

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_web_login, menu)
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back steps through the page history first, consuming the key event.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
            // With no history left, back closes the screen with the close animation.
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {


        when(menuItem.itemId) {
            android.R.id.home -> finish()

            R.id.menu_web_login_log -> {
                // Opens the paged login history list on top of this screen.
                startActivity(Intent(this, LoginLogActivity::class.java))
            }

        }


        return super.onOptionsItemSelected(menuItem)
    }

}
