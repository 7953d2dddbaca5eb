/*
 * Hosts the article list screen. It reads the board type from the launching intent, ties the view
 * model's LiveData to the progress bar, empty view and bottom bar, and refreshes
 * ArticleListAdapter whenever the articles or the profile photo change. Paging goes through the
 * view model's loadNextPage, called once at startup, again when a user drag nears the end of the
 * list, and again after the detail screen returns RESULT_OK. The adapter reads its rows straight
 * from the same view model, so each change is followed by notifyDataSetChanged.
 */
package kr.co.allabex.allabex.ui.my.article.single

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.MyArticleBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MyArticleActivity : BaseActivity() {

    val viewModel: MyArticleViewModel by viewModel()
    lateinit var binding: MyArticleBinding
    lateinit var adapter: ArticleListAdapter
    /**
     * Set only when the user starts a drag and cleared after a page load, so a fling or
     * programmatic scroll on its own never requests another page.
     */
    var isUserScrolling: Boolean = false

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isUserScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager

                val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                val visibleItemCount: Int = layoutManager.childCount
                // itemCount is the adapter's full size, not just the rows on screen. With fewer
                // than 15 items the check below never pages, and lastVisibleItem is -1 when
                // nothing is laid out, which also fails it.
                val totalItemCount: Int = layoutManager.itemCount

                // Load the next page once a user-driven scroll reaches five items before the end
                if (lastVisibleItem >= totalItemCount - 5 && lastVisibleItem < totalItemCount && totalItemCount >= 15 && isUserScrolling) {
                    // With 20 items this fires once position 15 or later is the last visible one.
                    // Clearing the flag means one drag starts at most one page load.
                    viewModel.loadNextPage()
                    isUserScrolling = false
                }
            }
        }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started. ArticleListAdapter.launchFraudDetail launches through it, and a
     * RESULT_OK return asks the view model for its next page.
     */
    val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.loadNextPage()
            }
        }

    override fun finish() {
        super.finish()
        // Placed after super.finish() so the toolbar home button and any other finish call play
        // the close animation pair.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = MyArticleBinding.inflate(layoutInflater)
        binding.invalidateAll()
        binding.viewModel = viewModel
        setContentView(binding.root)

        // Falls back to "bbs" when the intent has no "type" extra; it is set before the first
        // loadNextPage call at the end of onCreate.
        viewModel.boardType = intent.getStringExtra("type") ?: "bbs"

        viewModel.loading.observe(this@MyArticleActivity) {
            if (it) {
                binding.headerLayout.progressBar.visibility = View.VISIBLE
            } else {
                binding.headerLayout.progressBar.visibility = View.GONE
            }
        }

        viewModel.emptyState.observe(this@MyArticleActivity) {
            if (it) {
                binding.statsLayout.emptyView.visibility = View.VISIBLE
                binding.statsLayout.actionButton.setOnClickListener {
                }
            } else {
                binding.statsLayout.emptyView.visibility = View.GONE
            }
        }

        viewModel.noArticles.observe(this@MyArticleActivity) {
            if (it) {
                binding.bottomBar.root.visibility = View.VISIBLE
            } else {
                binding.bottomBar.root.visibility = View.GONE
            }
        }

        // adapter is lateinit and assigned further down. LiveData delivers to observers only once
        // the activity is started, which happens after onCreate returns, so adapter is set by the
        // time this runs.
        viewModel.profilePhoto.observe(this@MyArticleActivity) {
            adapter.notifyDataSetChanged()
        }

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        observeViewModel(viewModel)

        adapter = ArticleListAdapter(viewModel)
        binding.articleList.adapter = adapter

        viewModel.articles.observe(this@MyArticleActivity) {
            Timber.i("article list size : ${it.size}")
            // Rows are read from the view model, so every emission redraws the whole list rather
            // than only the changed items.
            adapter.notifyDataSetChanged()
        }

        binding.articleList.addOnScrollListener(scrollListener)

        // Requests the first page; later pages come from the scroll listener and the detail
        // result.
        viewModel.loadNextPage()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
