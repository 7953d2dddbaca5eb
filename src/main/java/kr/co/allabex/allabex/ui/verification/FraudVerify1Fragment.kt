/*
 * Shows the opening script of the fraud verification flow. It inflates the binding, wires in this
 * fragment and the view model shared with the other verification fragments, and renders the
 * script's start text as HTML into the main text view. It then starts text-to-speech on that text
 * with the speaker image, passing 1. The binding is released when the view is destroyed.
 */
package kr.co.allabex.allabex.ui.verification

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import kr.co.allabex.allabex.databinding.FraudVerify1Binding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class FraudVerify1Fragment : VerifyTtsFragment() {

    private var binding: FraudVerify1Binding? = null

    val viewModel by sharedViewModel<FraudVerifyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding =
            FraudVerify1Binding.inflate(layoutInflater).apply {
                setFragment(this@FraudVerify1Fragment)
                setViewModel(this@FraudVerify1Fragment.viewModel)
            }

        viewModel.run {
            // A missing script or start text falls back to an empty string, so the view shows
            // blank text instead of failing.
            Timber.d("script_start : ${scriptData.value?.scriptStart ?: ""}")
            (scriptData.value?.scriptStart ?: "").let {
                // Below API 24 the single-argument Html.fromHtml is used; newer versions use
                // legacy HTML mode.
                binding?.txtMain?.text = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(it)
                } else {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                binding ?.let {
                    initTts(it.root.context, it.txtMain, it.imgSpeaker, 1)
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding views after they are destroyed.
        binding = null
    }
}
