/*
 * Shows the completion screen of the verification flow by binding its layout to this fragment and
 * to the view model it shares with FraudVerifyActivity.
 */
package kr.co.allabex.allabex.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.allabex.allabex.databinding.FragmentFraudVerifyCompleteBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FraudVerifyCompleteFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so it reads the same state the earlier steps produced.
     */
    private val viewModel: FraudVerifyViewModel by sharedViewModel()
    private var binding: FragmentFraudVerifyCompleteBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentFraudVerifyCompleteBinding.inflate(layoutInflater).apply {
            binding = this
            setFragment(this@FraudVerifyCompleteFragment)
            setViewModel(this@FraudVerifyCompleteFragment.viewModel)
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the fragment can outlive its view.
        binding = null
    }
}
