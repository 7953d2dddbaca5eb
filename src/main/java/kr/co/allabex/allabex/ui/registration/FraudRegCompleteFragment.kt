/*
 * Shows the final registration screen. It copies isModify from the navigation arguments into its
 * view model and renders the centerMsg and bottomMsg arguments as HTML in the two text views.
 */
package kr.co.allabex.allabex.ui.registration

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import kr.co.allabex.allabex.databinding.FragmentFraudRegCompleteBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FraudRegCompleteFragment : BaseFragment() {
    val viewModel by viewModel<FraudRegCompleteViewModel>()
    var binding: FragmentFraudRegCompleteBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFraudRegCompleteBinding.inflate(inflater, container, false).also {
            it.setFragment(this)
            it.setViewModel(viewModel)
        }
        viewModel.isModify = arguments?.getBoolean("isModify") ?: false
        // A missing message becomes an empty string, which renders as empty text rather than
        // failing.
        val centerMsg = arguments?.getString("centerMsg") ?: ""
        // From API 24 the platform Html.fromHtml overload that takes flags is used; older devices
        // go through HtmlCompat with the same legacy mode.
        val spannableCenter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(centerMsg, HtmlCompat.FROM_HTML_MODE_LEGACY) else HtmlCompat.fromHtml(centerMsg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // centerMsg fills secondaryText, while bottomMsg below fills primaryText.
        binding!!.secondaryText.text = spannableCenter

        val bottomMsg = arguments?.getString("bottomMsg") ?: ""
        val spannableBottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(bottomMsg, HtmlCompat.FROM_HTML_MODE_LEGACY) else HtmlCompat.fromHtml(bottomMsg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding!!.primaryText.text = spannableBottom
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
