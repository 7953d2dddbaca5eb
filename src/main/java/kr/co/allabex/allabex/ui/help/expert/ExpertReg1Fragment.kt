/*
 * Runs the first step of expert registration. It inflates the layout, binds itself and the
 * activity-shared view model, and observes two LiveData values. A non-null expertInfoData moves to
 * step two, and any expertListData change rebinds the whole layout. Creating the view also starts
 * fetchMemberExpert, whose results and errors go to consumers holding the view model.
 */
package kr.co.allabex.allabex.ui.help.expert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ExpertReg1FragmentBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExpertReg1Fragment : BaseFragment() {
    var binding: ExpertReg1FragmentBinding? = null

    // Scoped to the host activity so the registration steps share one instance
    val viewModel: ExpertRegViewModel by sharedViewModel()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ExpertReg1FragmentBinding.inflate(inflater, container, false)
        binding!!.setFragment(this)
        binding!!.setViewModel(viewModel)
        observeViewModel(viewModel)

        viewModel.expertInfoData.observe(viewLifecycleOwner) {
            // Null values are skipped, so only loaded expert info triggers navigation.
            if (it == null) {
                return@observe
            }

            findNavController().navigate(R.id.actionExpertReg1ToReg2)
        }
        viewModel.expertListData.observe(viewLifecycleOwner) {
            binding!!.invalidateAll()
        }
        viewModel.userRepository.fetchMemberExpert()
                .subscribe(MemberExpertConsumer(viewModel), ExpertRegErrorConsumer(viewModel))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is cleared so it does not outlive the view; any binding!! after this throws.
        binding = null
    }
}
