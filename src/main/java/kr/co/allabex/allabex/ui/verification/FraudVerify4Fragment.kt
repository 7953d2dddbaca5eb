/*
 * Shows the flow's closing screen, which displays the scriptEnd HTML from the shared
 * activity-scoped view model. The text is empty when there is no script data.
 */
package kr.co.allabex.allabex.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import kr.co.allabex.allabex.databinding.FraudVerify4Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FraudVerify4Fragment : BaseFragment() {
    private var binding: FraudVerify4Binding? = null
    private val viewModel: FraudVerifyViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FraudVerify4Binding.inflate(layoutInflater)

        // Gives the layout's binding expressions access to this fragment and the view model.
        binding!!.setFragment(this)
        binding!!.setViewModel(viewModel)

        binding!!.contentText.text = HtmlCompat.fromHtml(viewModel.scriptData.value?.scriptEnd ?:"", HtmlCompat.FROM_HTML_MODE_LEGACY)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so that the fragment does not hold the old view
        // hierarchy.
        binding = null
    }
}
