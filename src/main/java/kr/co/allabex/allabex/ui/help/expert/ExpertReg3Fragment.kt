/*
 * Final step of the expert registration flow: it inflates its layout and binds this fragment and
 * the shared ExpertRegViewModel, with no observers of its own. ExpertRegActivity treats this
 * destination as the last step, so pressing back here closes the activity without the confirm
 * dialog.
 */
package kr.co.allabex.allabex.ui.help.expert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.allabex.allabex.databinding.FragmentExpertReg3Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExpertReg3Fragment : BaseFragment() {
    private var binding : FragmentExpertReg3Binding? = null
    private val viewModel : ExpertRegViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExpertReg3Binding.inflate(inflater, container, false).apply {
            this.setFragment(this@ExpertReg3Fragment)
            this.setViewModel(this@ExpertReg3Fragment.viewModel)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
