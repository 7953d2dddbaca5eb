/*
 * Shows a paged list of fraud search results. Search parameters come in as intent extras, are
 * copied into the view model, and the first page is requested at the end of onCreate. After that,
 * a NestedScrollView listener asks for each further page when the bottom is reached. Errors end in
 * a dialog that closes the screen.
 */
package kr.co.allabex.allabex.ui.search.fraudList

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.widget.NestedScrollView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FraudListBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class FraudListActivity : BaseActivity() {
    private val viewModel by viewModel<FraudListViewModel>()
    lateinit var binding: FraudListBinding
    private lateinit var adapter: FraudListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = FraudListBinding.inflate(layoutInflater)
        binding.initBinding()
        binding.viewModel = viewModel
        setContentView(binding.root)
        observeViewModel(viewModel)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_white)
        binding.toolbar.setOnClickListener {
            finish()
        }

        // Each error Event is shown at most once, even if the observer is attached again.
        // Confirming the dialog closes the screen.
        viewModel.errorMessage.observe(this) {
            it.getContentIfNotHandled()?.let {
                showOkDialog(
                    R.string.dialog_title_notice,
                    it
                ) {
                    this.finish()
                }
            }
        }
        // These must be set before fetchNextPage below, because the request reads keyword, crypto
        // type and period from the view model.
        viewModel.keyword = intent.getStringExtra("keyword")
        viewModel.cryptoType = intent.getIntExtra("crypto", 0)
        viewModel.period = intent.getIntExtra("period", 0)
        viewModel.isEncrypted = intent.getBooleanExtra("isEncrypted", false)
        viewModel.isName = intent.getBooleanExtra("isName", false)


        adapter = FraudListAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        // The view model posts the same growing buffer each time, so the list object never changes
        // and the whole list is redrawn. The empty view appears only when nothing has loaded, such
        // as a first page with no rows.
        viewModel.articles.observe(this) {
            timber.log.Timber.v("article list size : ${it.size}")
            adapter.notifyDataSetChanged()
            if (it.isEmpty()) {
                binding.emptyBinding.root.visibility = View.VISIBLE
            } else {
                binding.emptyBinding.root.visibility = View.GONE
            }
        }
        viewModel.loadingVisible.observe(this) {
            if (it) {
                binding.errorBinding.loadingView.visibility = View.VISIBLE
            } else {
                binding.errorBinding.loadingView.visibility = View.GONE
            }
        }
        binding.scrollView.setOnScrollChangeListener(scrollListener)
        viewModel.fetchNextPage()
    }

    /**
     * Ignores upward scrolls. Any downward move since the last callback is checked; for
     * example, going from 1000 to 1150 is checked.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        if (scrollY <= oldScrollY) {
            return@OnScrollChangeListener
        }
        // For example, a child 3000 tall with paddings of 20 and 20 in a viewport 1840 tall gives
        // a threshold of 1200. Any scrollY of 1200 or more then loads more.
        val bottomView = binding.scrollView.getChildAt(0) as? View ?: return@OnScrollChangeListener

        // 전체 스크롤 이동 거리 (child + scrollview padding값 포함)
        val totalScrolledY = bottomView.measuredHeight
            .plus(binding.scrollView.paddingTop)
            .plus(binding.scrollView.paddingBottom)
            .minus(v.measuredHeight)

        // 스크롤이 최하단에 도달시 추가 리스트 로드
        if (scrollY >= totalScrolledY) {
            // check the latest scrolled position
            timber.log.Timber.v("onScrolled position: [$scrollY / $totalScrolledY]")
            // Calls made while a page is loading, or after the last page, are dropped inside
            // fetchNextPage.
            viewModel.fetchNextPage()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The toolbar, the home button and the error dialog all exit through here, so each exit plays
     * the closing animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }
}
