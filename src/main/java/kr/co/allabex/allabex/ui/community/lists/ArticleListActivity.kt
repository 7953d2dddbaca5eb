/*
 * Shows the article list of one community board and pages more articles in as the user drags
 * toward the end of the list. onCreate copies the board ids from the launching intent into the
 * view model, then picks a two-column grid or a single-column list for that board. LiveData from
 * the view model drives the loading, empty and end-of-list views, refreshes the adapter, and
 * handles an error event that opens the view model's pending search URI. The write button sends
 * each board to its own screen, and screens opened through the launchers reload the list when they
 * return. A toolbar menu item shows or hides the search bar.
 */
package kr.co.allabex.allabex.ui.community.lists

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityArticleListBinding as ArticleListBinding
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite1Activity
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteActivity
import kr.co.allabex.allabex.ui.help.contactSelect.ContactSelectActivity
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq2Activity
import kr.co.allabex.allabex.utils.CheatCategoryUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ArticleListActivity : RewardAdController() {

    val viewModel: ArticleListViewModel by viewModel()
    // Binding & Adapter
    internal lateinit var adapter: ArticleListAdapter
    internal lateinit var binding: ArticleListBinding
    /**
     * Reloads with true only when the launched screen returns RESULT_OK, so a cancelled write
     * leaves the list as it is.
     */
    internal val writeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.reload(true)
        }
    }

    /**
     * Reloads with false whatever result code the launched screen returns.
     */
    internal val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.reload(false)
    }

    /**
     * Set when the user starts a drag and cleared after each fetch. onScrolled also runs after
     * layout passes, so this flag limits fetches to at most one per user drag.
     */
    internal var userScrolled: Boolean = false
    // Scroll Listener for Infinite Scroll
    internal val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast holds for both layouts set in onCreate, because GridLayoutManager extends
            // LinearLayoutManager.
            val layoutManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount // 보여지는 아이템의 개수
            val totalItemCount = layoutManager.itemCount //아이템들의 총 개수
            val pastVisibleItems = layoutManager.findLastVisibleItemPosition()

            // 총 아이템 개수 != 화면에 보여지는 아이템 개수
            // 마지막에서 5번째 아이템이 보이면 다음 아이템을 불러온다
            val nearEnd = pastVisibleItems >= totalItemCount - 5
            // 마지막으로 보이는 위치가 전체 아이템 개수보다 작은지
            val notScrolledOut = pastVisibleItems < totalItemCount

            // Fires when the last visible position reaches totalItemCount - 5 or beyond, and
            // only once at least 15 items are loaded. With 20 items, positions 15 to 19 trigger it.
            if (nearEnd && notScrolledOut && totalItemCount >= 15) {
                // Scroll callbacks that did not come from a drag return here and leave the flag
                // unchanged.
                if (!userScrolled) return

                viewModel.fetchArticleList()

                // Cleared so the next page needs another drag, even if later callbacks still find
                // the list near its end.
                userScrolled = false
            }
        }
    }

    fun btnWriteOnClick(v: View) {
        // Without a board id the button does nothing.
        if (viewModel.bbsId == null) return
        when (viewModel.bbsId) {
            "suggestion" -> {
                // Only the suggestion and default branches use writeLauncher. The cheat_catch and
                // cheat_demand screens open with startActivity, so returning from them does not
                // reload the list.
                writeLauncher.launch(Intent(this@ArticleListActivity, ContactSelectActivity::class.java))
                return
            }

            "cheat_catch" -> {
                startActivity(Intent(this@ArticleListActivity, CatchWrite1Activity::class.java))
                return
            }

            "cheat_demand" -> {
                startActivity(Intent(this@ArticleListActivity, DeleteReq2Activity::class.java))
                return
            }

            else -> {

                // The login check applies only to this branch. The three named boards open their
                // screens without it.
                if (!viewModel.tokenRepository.isLoggedIn()) {
                    showLoginRequiredDialog()
                    return
                }

                val intent = Intent(this@ArticleListActivity, ArticleWriteActivity::class.java).apply {
                    // The "bbsid" key matches the extra that onCreate reads.
                    putExtra("bbsid", viewModel.bbsId)
                }
                writeLauncher.launch(intent)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the closing screen uses the custom exit animation.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = ArticleListBinding.inflate(layoutInflater).apply {
            // Exposes the activity and view model to the layout's binding expressions.
            activity = this@ArticleListActivity
            viewModel = this@ArticleListActivity.viewModel
        }
        setContentView(binding.root)

        observeViewModel(viewModel)

        val bbsIdList = intent.getStringArrayListExtra("bbsidList")
        // Cleared first so the list holds only this intent's ids. A missing extra leaves it empty.
        viewModel.bbsIdList.clear()
        if (bbsIdList != null) {
            for (item in bbsIdList) {
                viewModel.bbsIdList.add(item)
            }
        }
        val bbsId = intent.getStringExtra("bbsid")
        Timber.d("setBbsId : $bbsId")
        // A missing extra leaves viewModel.bbsId at whatever value it already holds.
        if (bbsId != null) {
            viewModel.bbsId = bbsId
        }

        viewModel.loadingVisible.observe(this) {
            binding.header.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.emptyVisible.observe(this) {
            if (it) {
                binding.footer.root.visibility = View.VISIBLE
                // The retry listener is set again each time the footer is shown, which replaces
                // the earlier one.
                binding.footer.btnReconnect.setOnClickListener {viewModel.fetchArticleList()}
            } else {
                binding.footer.root.visibility = View.GONE
            }
        }
        viewModel.noMoreVisible.observe(this) {
            if (it) {
                binding.body.root.visibility = View.VISIBLE
            } else {
                binding.body.root.visibility = View.GONE
            }
        }

        viewModel.errorEvent.observe(this) { event ->
            if (event.getContentIfNotHandled() == true) {
                // The event is acted on only when getContentIfNotHandled yields true. When showBit
                // is 1, the fraud info dialog appears first and its callback opens the URI;
                // otherwise the URI opens directly. In both paths, any exception from parsing or
                // starting the activity is logged and not thrown.
                if (viewModel.pageInfo?.showBit == 1) {
                    showFraudInfo(viewModel.pageInfo) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.pendingSearch)))
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.pendingSearch)))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.reload(false) }

        Timber.d("getToolbarTitle bbsid: ${viewModel.bbsId}")
        binding.toolbar.apply {
            // This runs after bbsId is read from the intent, so the title matches the board.
            title = CheatCategoryUtils.getCategoryTitle(viewModel.bbsId)
            setupToolbar(this, R.drawable.ic_arrow_back_black)
            // Tapping the toolbar jumps back to the first item. The safe cast skips the jump if no
            // LinearLayoutManager is set.
            setOnClickListener { (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(0) }
        }

        adapter = ArticleListAdapter(this.viewModel, this)

        val layoutManager = GridLayoutManager(this@ArticleListActivity, 2)
        val layoutManager2 = LinearLayoutManager(this@ArticleListActivity)

        // cheat_record and easy_news show two columns, and every other board, null included, shows
        // a single column.
        binding.recyclerView.layoutManager = when (viewModel.bbsId) {
            "cheat_record", "easy_news" -> layoutManager
            else -> layoutManager2
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)

        /* observe */
        viewModel.currentArticles.observe(this) { adapter.notifyDataSetChanged() }

        /* reload*/
        viewModel.reload(false)


        binding.layoutSearch.apply {
            editSearch.addTextChangedListener(ArticleSearchWatcher(this@ArticleListActivity))
            btnSearch.setOnClickListener {
                // An empty keyword hides the keyboard and reloads with false. Any other keyword
                // reloads with true.
                if (viewModel.searchKeyword.isNullOrEmpty()) {
                    hideKeyboard()
                    viewModel.reload(false)
                } else {
                    viewModel.reload(true)
                }
            }
            editSearch.setOnEditorActionListener(SearchEditorActionListener(this@ArticleListActivity, 0))
            btnSearchClose.setOnClickListener { hideSearch() }
        }

    }

    /**
     * Clearing the text does not reload the list. The keyword is set to null last, so it ends up
     * null whatever the text watcher does on setText.
     */
    fun hideSearch() {
        hideKeyboard()
        binding.layoutSearch.apply {
            root.visibility = View.GONE
            editSearch.setText("")
        }
        viewModel.searchKeyword = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Group 18 and id 757 are matched in onOptionsItemSelected to toggle the search bar.
        menu.add(18, 757, Menu.NONE, "Search")
            .setIcon(R.drawable.ic_btn_search_toolbar)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            757 -> {
                // A visible bar is closed through hideSearch, which also clears the keyword. A
                // hidden bar is shown and focused.
                if (binding.layoutSearch.root.visibility == View.VISIBLE) {
                    hideSearch()
                } else {
                    binding.layoutSearch.apply {
                        root.visibility = View.VISIBLE
                        editSearch.requestFocus()
                        focusInputDelayed(editSearch)
                    }
                }
            }
        }
        // Only the home item returns true directly. Item 757 falls through to the superclass
        // result.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
