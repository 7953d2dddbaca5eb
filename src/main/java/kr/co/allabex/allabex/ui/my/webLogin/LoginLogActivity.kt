/*
 * Screen that lists the account's login history page by page. onCreate binds the layout to the
 * Koin-provided view model and attaches an adapter that reads rows straight from that view model.
 * It then observes the log list so each new page redraws the list, and requests the first page. A
 * scroll listener asks for more pages as the user drags toward the end, and the view model ignores
 * requests while one is running or after the final page.
 */
package kr.co.allabex.allabex.ui.my.webLogin

import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.LoginLogBinding
import kr.co.allabex.allabex.ui.base.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginLogActivity : BaseActivity() {

    lateinit var binding: LoginLogBinding
    val viewModel: LoginLogViewModel by viewModel()

    var adapter: LoginLogAdapter? = null

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = LoginLogBinding.inflate(layoutInflater)
        binding.apply {
            lifecycleOwner = this@LoginLogActivity
            viewModel = this@LoginLogActivity.viewModel
        }

        observeViewModel(viewModel)

        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        // The adapter is created before the observer below is registered, because
        // LogListChangeHandler dereferences it with !! on every emission.
        adapter = LoginLogAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(scrollListener)

        viewModel.logsData.observe(this, LogListChangeHandler(this))
        // Fetches the first page; later pages come only from the scroll listener.
        viewModel.loadNextPage()

    }

    /**
     * Set when the user starts a drag and cleared after each page request, so onScrolled calls
     * caused by layout changes alone cannot fire another load without fresh user input.
     */
    var userScrolled = false
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) userScrolled = true
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Assumes the layout manager is a LinearLayoutManager; any other type throws
            // ClassCastException here.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

            val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount

            // Loads once the last visible position reaches total minus 5 or beyond. For
            // example, with 20 items it fires when position 15 or later becomes last visible. Lists under
            // 15 items never page here.
            if (lastVisibleItem >= totalItemCount - 5 && lastVisibleItem < totalItemCount && totalItemCount >= 15 && userScrolled) {
                viewModel.loadNextPage()
                userScrolled = false
            }
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        val id = menuItem.itemId
        // The toolbar's up arrow closes the screen through finish(), so the custom close animation
        // plays.
        if (id == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(menuItem)
    }


}
