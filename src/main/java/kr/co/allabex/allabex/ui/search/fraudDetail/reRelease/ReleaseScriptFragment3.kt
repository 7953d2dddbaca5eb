/*
 * Final step of the flow. It shows a message from the shared view model, with its links converted
 * to in-app clickable spans. The close button finishes the hosting activity, ending the whole flow
 * instead of returning to the script step.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail.reRelease

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FraudReRelease3Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.utils.UrlClickableSpan
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReleaseScriptFragment3 : BaseFragment() {

    private val viewModel by sharedViewModel<ReleaseScriptViewModel>()

    private lateinit var binding: FraudReRelease3Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_fraud_re_release_3, container, false)
        binding.initialize()
        binding.viewModel = viewModel

        observeViewModel(viewModel)

        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
        // This first assigns the message as it is. The block below replaces it with the converted
        // spans when getMessageHtml is non-null.
        binding.txtBottom.text = viewModel.getMessageHtml()

        binding.txtBottom.apply {
            val context = binding.root.context
            (viewModel.getMessageHtml())?.let { description ->
                // URLSpan을 앱 내 클릭 처리용 span으로 교체
                val spanned = SpannableString(description)
                // SpannableString carries over the spans of description, so URLSpans from the
                // markup are found here. Plain text yields none, and the loop is skipped.
                val urls = spanned.getSpans(0, spanned.length, URLSpan::class.java);
                for (span in urls) {
                    val start = spanned.getSpanStart(span)
                    val end = spanned.getSpanEnd(span)
                    val flag = spanned.getSpanFlags(span)
                    // The replacement takes the same range and flags before the original is
                    // removed, so each link keeps its extent.
                    spanned.setSpan(UrlClickableSpan(context, span), start, end, flag)
                    spanned.removeSpan(span)
                }
                text = spanned
                // LinkMovementMethod routes taps to clickable spans. Without it, the links would
                // not respond.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        return binding.root
    }

}
