/*
 * Shows the user's reported spam list in a RecyclerView and loads more pages as the user scrolls
 * near the end. onCreate inflates the binding and ties the view model's loading, empty and list
 * LiveData to view visibility and adapter refreshes. It then attaches the scroll listener and asks
 * for the first page. The listener only loads after a drag has begun, and it clears that flag
 * after each request, so one drag sets off at most one load. Open and close transitions are
 * applied in onCreate and finish.
 */
package kr.co.allabex.allabex.ui.my.spam

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.SpamListBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SpamListActivity : BaseActivity() {
    val viewModel : SpamListViewModel by viewModel()
    var binding : SpamListBinding? = null
    var adapter : SpamListAdapter? = null
    /**
     * Set when a drag starts and cleared after a page request, so scroll callbacks that come
     * without a user drag do not trigger loads.
     */
    var userScrolled = false
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // This cast throws if the RecyclerView is given a layout manager that is not a
            // LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // The test is a threshold, so a fling that skips past that position still loads.
            // With 20 items, it fires once position 15 or later is the last visible one.
            val itemTotalCount = layoutManager.itemCount

            // Load the next page once the user has scrolled to five items before the end
            if (lastVisibleItemPosition >= itemTotalCount - 5 &&
                lastVisibleItemPosition < itemTotalCount &&
                itemTotalCount >= 15 &&
                userScrolled) {
                // Lists with fewer than 15 items never reach this call. The item count also stays
                // unchanged until the new page is posted, so only the userScrolled reset keeps
                // repeated scroll callbacks from requesting again.
                viewModel.loadSpamList()
                userScrolled = false
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = SpamListBinding.inflate(layoutInflater)
            .apply {
                // The view model is assigned after this call, so whatever onRefresh sets up runs
                // before the binding has a view model.
                this.onRefresh()
                this.viewModel = this@SpamListActivity.viewModel
            }
        setContentView(binding!!.root)
        observeViewModel(viewModel)

        viewModel.loadingState.observe(this){
            if(it){
                binding!!.includedLayout.loadingView.visibility = View.VISIBLE
            } else {
                binding!!.includedLayout.loadingView.visibility = View.GONE
            }
        }

        viewModel.emptyState.observe(this){
            if(it){
                // The included listAdapter layout is visible only while emptyState is true, so it
                // serves as the empty-list view.
                binding!!.listAdapter.root.visibility = View.VISIBLE
            } else {
                binding!!.listAdapter.root.visibility = View.GONE
            }
        }

        setupToolbar(binding!!.toolbar, R.drawable.ic_arrow_back_black)
        adapter = SpamListAdapter(viewModel)
        binding!!.recyclerView.adapter = adapter!!
        viewModel.spamList.observe(this) {
            Timber.d("spam list size : ${it.size}")
            // The adapter reads its item count straight from spamList.value, so a full refresh is
            // enough to show newly added pages.
            adapter!!.notifyDataSetChanged()
        }

        binding!!.recyclerView.addOnScrollListener(scrollListener)
        // Only the first page is requested here; later pages come from the scroll listener or from
        // a reload after a delete.
        viewModel.loadSpamList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's back arrow goes through finish, so the close transition plays.
            android.R.id.home -> {
                this.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
