package kr.co.allabex.allabex.ui.search.contact

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.ActivityContactSearchBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 주소록 일괄조회 screen: starts ContactSearchService after the user agrees, then lists the stored
 * result (most reported first). Opened again from the result notification with fromNoti.
 */
class ContactSearchActivity : BaseActivity() {

    val viewModel: ContactSearchViewModel by viewModel()

    lateinit var binding: ActivityContactSearchBinding
    var adapter: ContactSearchAdapter? = null

    val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val searchDoneReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.resetProgress()
            showResult(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactSearchBinding.inflate(layoutInflater)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)

        adapter = ContactSearchAdapter(this, viewModel)
        binding.recyclerView.adapter = adapter
        viewModel.searchList.observe(this, SearchListObserver(this))
        viewModel.headerMsg.observe(this, HeaderHtmlSetter(this))
        viewModel.fraudResult.observe(this) { searchContent ->
            val intent = if (searchContent.needsFraudCheck()) {
                Intent(this, SearchResultFraudActivity::class.java)
            } else {
                Intent(this, SearchResultNoneActivity::class.java)
            }
            intent.putExtra("fraudSearchData", searchContent)
            IntentLauncher(this).invoke(intent)
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(searchDoneReceiver, IntentFilter(ContactSearchService.ACTION_SEARCH_DONE))

        // From the result notification, or with a result kept from an earlier search, the list
        // shows at once.
        if (intent.getBooleanExtra("fromNoti", false) || viewModel.repository.getContactSearchResult().isNotEmpty()) {
            showResult(false)
        }
    }

    /** Reached from the search button once the agreement box is checked. */
    fun startContactSearch() {
        if (!PermissionHelper.hasContactsPermission(this)) {
            PermissionHelper.checkAndRequestPermission(2, this, true)
            return
        }
        viewModel.showProgress(ProgressDialogModel(true, null, R.string.progress_searching, false))
        ContextCompat.startForegroundService(this, Intent(this, ContactSearchService::class.java))
    }

    private fun showResult(isSearchDone: Boolean) {
        binding.scrollView.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        viewModel.loadListFromTemp(isSearchDone)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(searchDoneReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
