/*
 * Shows one tab of the user's own posts or replies as a list. The list is backed by a
 * MyArticleViewModel whose boardType is chosen from the "position" argument. onCreateView sets up
 * the binding, wires LiveData observers for the list, the loading, empty and toolbar states, and
 * attaches a paging scroll listener. It then calls viewModel.refresh(), so the first load arrives
 * after every observer is in place. The binding lives only between onCreateView and onDestroyView.
 * The scroll listener's shouldLoadMore flag limits paging to one request per drag.
 */
package kr.co.allabex.allabex.ui.my.article.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentMyCommentBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.certificate.ViewClickListener
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MyArticleListFragment() : BaseFragment() {

    val viewModel by viewModel<MyArticleViewModel>()
    private lateinit var adapter: MyArticleAdapter
    /**
     * Nulled in onDestroyView, so the binding getter throws if it is used outside the view's
     * lifetime.
     */
    private var _binding: FragmentMyCommentBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays -1 when no arguments were supplied; in that case, and for any value other than 0 or 1,
     * boardType is left unchanged.
     */
    private var tabPosition: Int = -1
    /**
     * Set when a drag starts and cleared after each loadNextPage call, so one drag gesture and the
     * fling that follows can request at most one page.
     */
    private var shouldLoadMore = false

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "position" key must match whatever code creates this fragment for a tab.
        tabPosition = arguments?.getInt("position") ?: -1
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMyCommentBinding.inflate(inflater, container, false)
        binding.refresh()
        binding.viewModel = viewModel

        // This must run before refresh() at the end of this method so the first load uses the
        // tab's board type.
        when (tabPosition) {
            DEFAULT_POSITION -> {
                viewModel.boardType = "bbs"
            }
            1 -> {
                viewModel.boardType = "reply"
            }
        }

        binding.swipeRefresh.setColorSchemeResources(
            R.color.blue,
        )

        adapter = MyArticleAdapter(viewModel, this)
        binding.postList.adapter = adapter
        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and binding is never touched after that.
        viewModel.articles.observe(viewLifecycleOwner) {
            Timber.d("article list size : ${it.size}")
            // Rebinds every row on each emission and ends any pull-to-refresh spinner.
            adapter.notifyDataSetChanged()
            binding.swipeRefresh.isRefreshing = false
        }
        binding.postList.addOnScrollListener(scrollListener)

        observeViewModel(viewModel)

        binding.swipeRefresh.setOnRefreshListener(androidx.constraintlayout.core.state.MyArticleRefreshListener(this, 14))

        viewModel.loading.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.headerLayout.loadingView.visibility = View.VISIBLE
            } else {
                binding.headerLayout.loadingView.visibility = View.GONE
            }
        }

        viewModel.emptyState.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.emptyLayout.emptyView.visibility = View.VISIBLE
                // The listener is set again each time the empty state becomes visible, replacing
                // the previous one.
                binding.emptyLayout.emptyButton.setOnClickListener(
                    ViewClickListener(this, ViewClickListener.ACTION_MY_WRITE_ARTICLE_TAB_SHOW_BLANK)
                )
            } else {
                binding.emptyLayout.emptyView.visibility = View.GONE
            }
        }

        viewModel.noArticles.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.toolbarLayout.root.visibility = View.VISIBLE
            } else {
                binding.toolbarLayout.root.visibility = View.GONE
            }
        }

        viewModel.refresh()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                shouldLoadMore = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
            val visibleItemCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount
            // This fires once index 15 or later is the last visible item with 20 items, so a
            // fling that skips index 15 still loads.
            val isAlmostLastItem = lastVisibleItem >= totalItemCount - 5
            val isNotLastItem = lastVisibleItem < totalItemCount
            // Load the next page when the user is dragging near the end of a long enough list
            if (isAlmostLastItem && isNotLastItem && totalItemCount >= 15 && shouldLoadMore) {
                viewModel.loadNextPage()
                shouldLoadMore = false
            }

            if (!isNotLastItem) {
                // End of the list is reached
            }
        }
    }

    /**
     * This is registered as a property initializer so the registration happens while the fragment
     * is being created, which the Activity Result API requires.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.fragment.app.MyArticleResultCallback(this, 18)
    )

}
