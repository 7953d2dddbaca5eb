/*
 * Shows the first step of the release script, reading from the activity-scoped
 * ReleaseScriptViewModel. Each titleText emission reloads the WebView with that HTML, and layout
 * becomes visible when a page finishes rendering. Tapping container moves the flow to script_1.
 * Tapping label hands off to ViewClickListener with the write-complete community action.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail.reRelease

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ReleaseScriptBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.certificate.ViewClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class ReleaseScriptFragment0: BaseFragment() {
    val viewModel by activityViewModel<ReleaseScriptViewModel>()

    companion object{
        const val ZERO = 0
    }

    lateinit var binding : ReleaseScriptBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReleaseScriptBinding.inflate(inflater,container,false).apply {
            refreshViews()
            // Binds the shared model so the layout's data-binding expressions read the same state
            // as the other steps.
            viewModel = this@ReleaseScriptFragment0.viewModel
        }
        observeViewModel(viewModel)

        binding.container.setOnClickListener {
            findNavController().navigate(R.id.action_script_0_to_script_1)
        }

        binding.label.setOnClickListener(ViewClickListener(this, ViewClickListener.ACTION_WRITE_COMPLETE_BTN_GOTO_COMMUNITY))

        // Show the content only once the page has been rendered
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Runs after every load, including the reloads caused by later titleText
                // emissions.
                binding.layout.visibility = View.VISIBLE
            }
        }

        viewModel.titleText.observe(viewLifecycleOwner) { htmlContent ->
            Timber.d("html script : $htmlContent")

            // Fixes the initial zoom at 1.0 and keeps the minimum there, so users can zoom in but
            // never out below 1.0.
            val cssTag = " <meta name='viewport' content='initial-scale=1.0; minimum-scale=1.0; user-scalable=yes;'/>"

            val finalHtmlData = "$cssTag$htmlContent"

            // With null base and history URLs, relative links and resources in the HTML have no
            // origin to resolve against.
            binding.webView.loadDataWithBaseURL(
                null,
                finalHtmlData,
                "text/html",
                "utf-8",
                null
            )
        }
        return binding.root
    }
}
