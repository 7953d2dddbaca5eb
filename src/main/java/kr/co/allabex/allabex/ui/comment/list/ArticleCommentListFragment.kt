/*
 * Shows an article's comment list, sharing the activity-scoped ArticleDetailViewModel so the list
 * and the hosting screen read the same state. onCreateView inflates the binding, binds the view
 * model, builds a CommentAdapter tagged "article" and starts loading comments, with the binding
 * kept only until onDestroyView.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.allabex.allabex.databinding.CommentListBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ArticleCommentListFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView so the fragment holds no views after its view is destroyed.
     */
    private var binding: CommentListBinding? = null
    val viewModel: ArticleDetailViewModel by activityViewModel()
    var adapter: CommentAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommentListBinding.inflate(inflater, container, false)
        binding!!.setViewModel(viewModel)
        observeViewModel(viewModel)

        // The adapter is built only when a context is attached; its "article" tag sends clicks
        // from the listeners to ArticleDetailActivity.
        context?.let {
            adapter = CommentAdapter(viewModel, "article", it)
            binding!!.let { b ->
                b.commentList.adapter = adapter!!
                b.commentList.isNestedScrollingEnabled = false
            }
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, before
        // binding is cleared; the header is VISIBLE only while isEmpty is true.
        viewModel.emptyLiveData.observe(viewLifecycleOwner, { isEmpty ->
            if (isEmpty) {
                binding!!.commentHeader.root.visibility = View.VISIBLE
            } else {
                binding!!.commentHeader.root.visibility = View.GONE
            }
        })

        viewModel.loadComments()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
