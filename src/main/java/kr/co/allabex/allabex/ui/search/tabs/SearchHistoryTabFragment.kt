/*
 * Shows the paged search history in a list, with an empty-state layout when nothing is stored. The
 * view is bound by hand in onCreateView, and the adapter is wired up in onViewCreated. Once the
 * view exists, old history is pruned through the repository of the view model shared with the
 * activity. The paged stream is then cached and pushed into the view model's searchHistory, whose
 * observer hands each page set to the adapter. Each finished refresh toggles the empty layout and
 * may scroll the list to the top.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ArticleListBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class SearchHistoryTabFragment : ScrollableTabFragment() {

    var binding: ArticleListBinding? = null
    var adapter: SearchHistoryAdapter? = null
    private val viewModel: SearchTabsViewModel by activityViewModel()
    /**
     * This is a field of the fragment, not of the view, so only the first refresh of this instance
     * scrolls to the top, even when the view is recreated.
     */
    private var firstLoad = true

    override fun getRecyclerView(): RecyclerView =
        binding!!.recyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search_history, container, false)
        // missingId tracks which lookup is still pending, so the exception names the first
        // required view that was not found.
        var missingId = R.id.layout_empty
        val layout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_empty)
        if (layout != null) {
            missingId = R.id.recyclerView
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recycler != null) {
                binding = ArticleListBinding(view as RelativeLayout, layout, recycler)
                adapter = SearchHistoryAdapter(viewModel)
                return binding!!.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is cleared so it does not outlive the view; getRecyclerView and the
        // listeners use binding!! and need it set.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no item animator, the full refreshes below redraw without change animations.
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.adapter = adapter!!

        lifecycleScope.launch {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            viewModel.searchHistory.observe(viewLifecycleOwner) { pagingData ->
                adapter!!.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
        }

        adapter!!.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                // a single item counts as an empty history
                val isEmpty = adapter!!.itemCount == 1
                val layoutVisibility = if (isEmpty) View.VISIBLE else View.GONE
                binding!!.layout.visibility = layoutVisibility
                adapter!!.notifyDataSetChanged()

                if (firstLoad) {
                    firstLoad = false

                    binding!!.recyclerView.scrollToPosition(0)
                }

                Timber.d("getIsAfterSearch, " + viewModel.isAfterSearch)
                // isAfterSearch is consumed here: it is reset to false, so only the first refresh
                // after a search jumps to the top.
                if (viewModel.isAfterSearch) {
                    Timber.d("setIsAfterSearch, false")

                    viewModel.isAfterSearch = false
                    binding!!.recyclerView.scrollToPosition(0)
                }
            }
        }

        val tabsViewModel = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Pruning finishes before paging starts, so pruned entries are not loaded into the
            // first page.
            tabsViewModel.fraudSearchRepository.deleteSearchHistoryOlderThan(90)
            // Caching in the view lifecycle scope ties loaded pages to the current view;
            // collectLatest drops an older stream once a newer one arrives.
            tabsViewModel.fraudSearchRepository.getSearchHistoryPaged()
                .cachedIn(viewLifecycleOwner.lifecycleScope)
                .collectLatest { pagingData ->
                    tabsViewModel.searchHistory.value = pagingData
                }
        }
    }
}
