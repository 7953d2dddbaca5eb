/*
 * Hosts the feedback write screen, bound to the same activity-scoped FeedbackListViewModel as the
 * list. After the base observers are registered, it watches writeSuccess, and on true it navigates
 * to the list and resets the flag. The binding only lives between onCreateView and onDestroyView.
 */
package kr.co.allabex.allabex.ui.my.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FeedbackWriteBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FeedbackWriteFragment : BaseFragment() {

    val viewModel by activityViewModel<FeedbackListViewModel>()
    var binding: FeedbackWriteBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_write, container, false)
        binding?.apply {
            fragment = this@FeedbackWriteFragment
            vm = viewModel
        }
        observeViewModel(viewModel)
        
        // 등록 성공 시 처리
        viewModel.writeSuccess.observe(viewLifecycleOwner) { isWriteSuccess ->
            Timber.d("writeSuccess : $isWriteSuccess")
            // Only true acts, so the false written by the reset is ignored.
            if (isWriteSuccess) {
                // 등록 성공 시 목록 화면으로 이동
                findNavController().navigate(R.id.action_feedback_write_to_list)
                // LiveData replays its latest value to new observers, so without this reset a
                // reopened write screen would see the old true and leave at once; postValue
                // applies the change asynchronously.
                viewModel.writeSuccess.postValue(false) // 상태 리셋
            }
        }
        
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held.
        binding = null
    }
}
