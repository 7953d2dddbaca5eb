/*
 * Shows the comments for the fraud detail screen. It binds the activity-scoped
 * FraudDetailViewModel into the layout and passes it to a CommentAdapter. It shows the header only
 * while the view model reports the list as empty. Then it asks the view model to load comments.
 * The binding lives only between onCreateView and onDestroyView.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.allabex.allabex.databinding.CommentListBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * 댓글 리스트 화면
 */
class CommentListFragment: BaseFragment() {
    private var binding: CommentListBinding? = null
    var adapter: CommentAdapter? = null

    // 액티비티와 공유하는 뷰모델
    val viewModel by activityViewModel<FraudDetailViewModel>()
    var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommentListBinding.inflate(inflater, container, false)
        viewModel.run {
            binding!!.viewModel = this
            observeViewModel(this)
        }

        // The adapter is created only when the fragment has a context. Without one, adapter stays
        // null and the list gets no adapter.
        context?.also {
            adapter = CommentAdapter(viewModel,"fraud",it)

            binding!!.commentList.adapter = adapter!!
            // This stops the list from taking part in nested scrolling on its own.
            binding!!.commentList.isNestedScrollingEnabled = false
        }

        // The observer is tied to viewLifecycleOwner, so updates stop with the view instead of
        // reaching the binding after onDestroyView clears it.
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { isEmpty ->
            if(isEmpty) {
                binding!!.commentHeader.root.visibility = View.VISIBLE
            } else {
                binding!!.commentHeader.root.visibility = View.GONE
            }
        }

        // This runs after the adapter and observers are set up. It runs on every view creation,
        // including when the fragment's view is rebuilt.
        viewModel.loadComments()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
