/*
 * Shows an article in a WebView and closes itself on a delete result. In onCreate it sets up the
 * binding, toolbar and WebView, then observes the view model's loading, failure, article and
 * delete-result LiveData. Only after that does it set the request type and article id and start
 * the load. The observers drive the header spinner, the footer retry layer, the HTML rendering and
 * closing the screen. Links tapped inside the page go to LinkRouter, and the WebView never
 * navigates to them itself.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DeleteRequestBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.LinkRouter

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteReq1Activity : BaseActivity() {

    companion object {
        private const val NO_RESULT = 0
    }

    private val viewModel by viewModel<DeleteReq1ViewModel>()
    private var binding: DeleteRequestBinding? = null

    /**
     * Every close path (toolbar home, a null article or a delete result) comes through here, so
     * the close animation always runs after super.finish.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = DeleteRequestBinding.inflate(layoutInflater)
        // From here on binding is non-null, which the later observers rely on when they use !!.
        binding!!.setActivity(this)
        setContentView(binding!!.root)
        setupToolbar(binding!!.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)

        with(binding!!.webView){
            settings.javaScriptEnabled = true
        }

        with(binding!!.webView){
            // The qualified this picks the activity's private client below, because inside
            // with(webView) the bare name means the WebView's own property.
            webViewClient = this@DeleteReq1Activity.webViewClient
            with(settings){
                defaultFontSize = 16
            }
        }

        viewModel.loading.observe(this, Observer { isLoading ->
            if(isLoading){
                binding!!.headerView.imgLoading.visibility = View.VISIBLE
            }else{
                binding!!.headerView.imgLoading.visibility = View.GONE
            }
        })

        viewModel.failed.observe(this, Observer { isFailed ->
            if(isFailed){
                binding!!.footerView.layerErrorMsg.visibility = View.VISIBLE
                // The listener is set again each time failure turns true, and it reloads with the
                // id and type stored on the view model.
                binding!!.footerView.btnRetry.setOnClickListener {
                    viewModel.loadArticle(viewModel.articleId, viewModel.requestType)
                }
            }else{
                binding!!.footerView.layerErrorMsg.visibility = View.GONE
            }
        })

        viewModel.article.observe(this, Observer { article ->
            if (article == null){
                // A null article closes the screen rather than leaving an empty page.
                finish()
            }else{
                binding!!.invalidateAll()

                article.content?.let { content ->
                    // escape '%' in the HTML on API levels below 28
                    var data = if (Build.VERSION.SDK_INT < 28) content.replace("%","&#37;") else content
                    var mimeType = "text/html"
                    var encoding = "utf-8"
                    val tmpHtmlTag = " <meta name='viewport' content='initial-scale=1.0; minimum-scale=1.0; user-scalable=yes;'/>"
                    // The viewport tag goes in front of the content, so the page starts at scale
                    // 1.0 and the user can still zoom.
                    data = tmpHtmlTag + data
                    binding!!.webView.loadDataWithBaseURL(null,
                            data,
                            mimeType,
                            encoding,
                            null)
                }

            }
        })

        viewModel.deleteResult.observe(this, Observer { event ->
            if (event.getContentIfNotHandled() == true) finish()
        })

        // These values are stored before loading so the retry button can reuse them.
        viewModel.requestType = "cheat_demand"
        viewModel.articleId = 44847
        viewModel.loadArticle(viewModel.articleId, viewModel.requestType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private val webViewClient = object : WebViewClient(){
        override fun onPageFinished(view: WebView, url: String?) {
            // This runs after each page load and needs the javaScriptEnabled setting made above.
            // It sets the body text color to #464B50.
            view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#464B50\");")
        }

        // Both overloads pass the URL to LinkRouter and return true, so navigation stays in the
        // app. The String overload turns a null URL into "".
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            LinkRouter.moveUrlInsideApp(this@DeleteReq1Activity, url)
            return true
        }
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            LinkRouter.moveUrlInsideApp(this@DeleteReq1Activity, url?:"")
            return true
        }

    }
}
