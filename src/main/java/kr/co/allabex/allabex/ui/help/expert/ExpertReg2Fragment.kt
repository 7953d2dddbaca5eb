/*
 * Second step of the expert registration flow: it inflates its data-bound layout, gives it this
 * fragment and the activity-scoped ExpertRegViewModel, then reacts to that view model's LiveData.
 * Each of the five error flags pulls focus to one input, and navigateToNext moves on to the third
 * step. The binding is only usable between onCreateView and onDestroyView.
 */
package kr.co.allabex.allabex.ui.help.expert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentExpertReg2Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExpertReg2Fragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a value only while the view
     * exists.
     */
    var binding : FragmentExpertReg2Binding? = null
    /**
     * sharedViewModel returns the instance scoped to the host activity, so every step reads and
     * writes the same registration state.
     */
    private val viewModel : ExpertRegViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExpertReg2Binding.inflate(inflater, container, false).apply {
            this.setFragment(this@ExpertReg2Fragment)
            this.setViewModel(this@ExpertReg2Fragment.viewModel)
        }
        observeViewModel(viewModel)
        // Each field error moves the focus to the matching input
        viewModel.firstFieldError.observe(viewLifecycleOwner, Observer {
            binding!!.nameEdit.requestFocus()
        })
        viewModel.secondFieldError.observe(viewLifecycleOwner, Observer {
            binding!!.birthEdit.requestFocus()
        })
        viewModel.thirdFieldError.observe(viewLifecycleOwner, Observer {
            binding!!.phoneEdit.requestFocus()
        })
        viewModel.fourthFieldError.observe(viewLifecycleOwner, Observer {
            binding!!.addressEdit.requestFocus()
        })
        viewModel.fifthFieldError.observe(viewLifecycleOwner, Observer {
            binding!!.emailEdit.requestFocus()
        })
        // Only a true value navigates and false is ignored; like the focus observers, it is tied
        // to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.navigateToNext.observe(viewLifecycleOwner, Observer { navigate ->
            if (navigate) {
                findNavController().navigate(R.id.actionExpertReg2ToReg3)
            }
        })
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
