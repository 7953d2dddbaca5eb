package kr.co.allabex.allabex.ui.community.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ArticleItem
import kr.co.allabex.allabex.databinding.ArticleListFragmentBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.community.lists.SearchEditorActionListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Article list screen. It keeps its state in a view model shared with the host, and reloads the
 * list after login, certification or a new post.
 */
class CommunityFeedFragment : BaseFragment() {

    /**
     * ViewModel 초기화
     */
    val viewModel : CommunityViewModel by sharedViewModel()

    lateinit var adapter: ArticleListAdapter
    private var _binding : ArticleListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    val binding get() = _binding!!
    private var userScrolled : Boolean = false

    companion object {
        const val INITIAL_PAGE = 0
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only a finger drag arms the next page load. Flings and code-driven scrolls alone
            // never do.
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            var visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount

            // True once the last visible position reaches totalItemCount - 5. With 20 items it fires
            // from position 15 on, so a jump straight past 15 still loads.
            val isLoadMore : Boolean = lastVisibleItemPosition >= totalItemCount - 5
            val includeView : Boolean = lastVisibleItemPosition < totalItemCount

            // Needs at least 15 items and a drag since the last fetch. Clearing userScrolled stops
            // repeated onScrolled calls at the same position from fetching twice.
            if(isLoadMore && includeView && totalItemCount >=15 && userScrolled) {
                viewModel.fetchArticleList()
                userScrolled = false
            }

        }
    }

    /**
     * Launchers must be registered while the fragment is constructed. A successful result reloads
     * the list from the start.
     */
    private val createPostLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == AppCompatActivity.RESULT_OK) {
            viewModel.reload(false)
        }
    }
    private val certificateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        if((it.resultCode == AppCompatActivity.RESULT_OK)){
            viewModel.reload(false)
        }
    }

    /** Opened articles report back here: a refresh reloads the list, a comment count updates its row. */
    val startForModifyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultRefreshListener(this)::onActivityResult)

    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    {
        if((it.resultCode == AppCompatActivity.RESULT_OK)){
            viewModel.reload(false)
        }
    }

    /** The category picker answers with a row of articleItemsLive; that board alone is listed. */
    val categoryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val item = viewModel.articleItemsLive.value?.getOrNull(it.data?.getIntExtra("pos", -1) ?: -1)
        if (it.resultCode == AppCompatActivity.RESULT_OK && item?.bbsid != null) {
            viewModel.bbsIdList.clear()
            viewModel.bbsIdList.add(item.bbsid)
            viewModel.reload(false)
        }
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
        _binding = ArticleListFragmentBinding.inflate(inflater, container,false)
        binding.run {
            setHandler(this@CommunityFeedFragment)
            setViewModel(this@CommunityFeedFragment.viewModel)
            refreshLayout.setColorSchemeResources(R.color.blue)

            adapter = ArticleListAdapter(this@CommunityFeedFragment.viewModel, this@CommunityFeedFragment)

            recyclerView.adapter = adapter

            // Tied to viewLifecycleOwner, so each new view registers fresh observers and the old
            // ones are dropped.
            this@CommunityFeedFragment.viewModel.currentArticles.observe(viewLifecycleOwner, Observer(::onArticleListChanged))

            recyclerView.addOnScrollListener(scrollListener)

            observeViewModel(this@CommunityFeedFragment.viewModel)

            refreshLayout.setOnRefreshListener(::onRefresh)

            this@CommunityFeedFragment.viewModel.loadingVisible.observe(viewLifecycleOwner) {
                if (it) headerLayout.root.visibility = View.VISIBLE
                else headerLayout.root.visibility = View.GONE
            }

            this@CommunityFeedFragment.viewModel.emptyVisible.observe(viewLifecycleOwner) {
                if (it) {
                    loadingView.root.visibility = View.VISIBLE

                    loadingView.btnReconnect.setOnClickListener { this@CommunityFeedFragment.viewModel.fetchArticleList() }

                } else {
                    loadingView.root.visibility = View.GONE
                }
            }

            this@CommunityFeedFragment.viewModel.noMoreVisible.observe(viewLifecycleOwner) {
                if (it) {
                    emptyView.root.visibility = View.VISIBLE
                } else {
                    emptyView.root.visibility = View.GONE
                }
            }

            // The shared model may still hold a page from an earlier view. It restarts at the
            // first page before the first fetch.
            this@CommunityFeedFragment.viewModel.resetState()
            footerLayout.editSearch.addTextChangedListener(onSearchTextWatcher())
            footerLayout.btnSearch.setOnClickListener { _ -> closeSearch() }
            // Only the search action is consumed (kind 1: this fragment's search). Other IME
            // actions fall through to default handling.
            footerLayout.editSearch.setOnEditorActionListener(SearchEditorActionListener(this@CommunityFeedFragment, 1))
            footerLayout.btnSearchClose.setOnClickListener { footerLayout.editSearch.setText("") }

            // 게시판 종류를 기본 목록으로 되돌림
            this@CommunityFeedFragment.viewModel.let { model ->
                model.bbsIdList.clear()
                model.bbsIdList.addAll(model.bbsTypes)
            }
            // Runs after bbsIdList is reset, so this load uses the default board types.
            this@CommunityFeedFragment.viewModel.fetchArticleList()
            this@CommunityFeedFragment.viewModel.let { model ->
                model.articleRepository.fetchArticleCategory()
                    .subscribe(ArticleCategoryConsumer(model), ErrorLogConsumer(model))
            }

        }

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view. Dropping the binding stops it holding the old
        // hierarchy.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.menu_search -> {
                if (binding.footerLayout.root.visibility == View.VISIBLE) closeSearch()
                else {
                    binding.footerLayout.root.visibility = View.VISIBLE
                    binding.footerLayout.editSearch.requestFocus()
                    showKeyboardDelayed(binding.footerLayout.editSearch)
                }
                true
            }

            else ->  return super.onOptionsItemSelected(item)
        }
    }

    private fun onSearchTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        // Each keystroke only stores the text. Reloading waits for the IME search action.
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            val text = charSequence.toString()
            binding.run {
                footerLayout.btnSearchClose.isVisible = text.isNotEmpty()
            }
            viewModel.searchKeyword = charSequence.toString()
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }


    /**
     * setText("") runs the watcher first, which hides the clear button and stores "". The keyword
     * is nulled after that.
     */
    fun closeSearch() {
        hideKeyboard2()
        binding.footerLayout.root.visibility = View.GONE
        binding.footerLayout.editSearch.setText("")
        viewModel.searchKeyword = null
    }

    private fun onRefresh() {
        viewModel.reload(true)
    }

    //리스트 받아오는 뷰모델 refresh 함수 여기
    private fun onArticleListChanged(list: List<ArticleItem>) {
        // The adapter reads its rows from the view model, so every row is redrawn.
        adapter.notifyDataSetChanged()
        // Stops the pull-to-refresh spinner whenever any list arrives, even an empty one.
        binding.refreshLayout.isRefreshing = false
        val visible = list.isEmpty()

        binding.emptyView.root.isVisible = visible
    }
}
