/*
 * Shows a registration step whose single switch follows the view model's allowSafeCall LiveData,
 * seeded from the fragment arguments; toggles go to a MultiCheckedChangeListener.
 */
package kr.co.allabex.allabex.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import kr.co.allabex.allabex.databinding.FragmentFraudReg5Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.help.deleteRequest.MultiCheckedChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FraudReg5Fragment : BaseFragment() {

    val viewModel by viewModel<FraudReg5ViewModel>()
    var binding: FragmentFraudReg5Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFraudReg5Binding.inflate(inflater, container, false).also {
            it.setFragment(this)
            it.refreshState()
        }
        observeViewModel(viewModel)

        // The observer is registered before the argument value is posted, so the switch gets
        // checked from that value once it is delivered on the main thread.
        viewModel.allowSafeCall.observe(viewLifecycleOwner, Observer {
            binding!!.switchView.isChecked = it
        })

        // getBoolean yields false for a missing key, so null arises only when the fragment has no
        // arguments at all.
        arguments?.getBoolean("allowSafeCall").let { allowSafeCall ->
            Timber.d("init allow call state : $allowSafeCall")
            if (allowSafeCall != null) viewModel.allowSafeCall.postValue(allowSafeCall)
        }
        binding!!.switchView.setOnCheckedChangeListener(MultiCheckedChangeListener(this, 4))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; the binding!! calls above are only
        // valid between onCreateView and here.
        binding = null

    }

    companion object {
        const val NO_FLAG = 0
    }
}
