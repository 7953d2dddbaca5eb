/*
 * Shows a list of keywords passed in by intent, each with a search button, and opens a result
 * screen for whichever keyword is searched. onCreate reads the JSON list, the header text and the
 * share link from the intent extras into the view model. It then binds the list to
 * NotiSearchAdapter and observes the model's LiveData to refresh rows, show the header and react
 * to search outcomes. Leaving the screen plays a close animation, or restarts the app when nothing
 * remains under it in the task.
 */
package kr.co.allabex.allabex.ui.autoSearch.noti

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityNotiSearchBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.ui.splash.RestartActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotiSearchActivity : BaseActivity() {

    private val viewModel: NotiSearchViewModel by viewModel()
    private lateinit var adapter: NotiSearchAdapter
    private lateinit var binding: ActivityNotiSearchBinding

    override fun finish() {
        super.finish()

        // When this was the only activity in the task, start the app again from the restart screen
        if (isTaskRoot) {
            val intent = Intent(this, RestartActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops whatever is left of the task and makes the restart
            // screen its new root; the zero transition shows no animation into it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            overridePendingTransition(0, 0)
        } else {
            overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        observeViewModel(viewModel)

        // The binding is inflated before the observers, which all reach into it, and before
        // setContentView at the end.
        binding = ActivityNotiSearchBinding.inflate(layoutInflater)

        // LiveData delivers to this observer only once the activity is started, so adapter,
        // assigned further down, is set before it runs; every change redraws all rows.
        viewModel.searchResults.observe(this) {
            adapter.notifyDataSetChanged()
        }
        viewModel.topMessage.observe(this) {
            // A null or empty message leaves the header as the layout defines it.
            if (!it.isNullOrEmpty()) {
                binding.txtHeaderNotiSearch.text = it
                binding.txtHeaderNotiSearch.visibility = View.VISIBLE
            }
        }
        // A null from getContentIfNotHandled skips the launch.
        viewModel.popupPayInfo.observe(this) { event ->
            event.getContentIfNotHandled()?.let { fraudSearchData ->

                val intent: Intent
                // needsFraudCheck picks the screen: SearchResultFraudActivity when true,
                // SearchResultNoneActivity otherwise; both receive the data under the extra
                // "fraudSearchData".
                if (fraudSearchData.needsFraudCheck()) {
                    intent = Intent(binding.root.context, SearchResultFraudActivity::class.java)
                } else {
                    intent = Intent(binding.root.context, SearchResultNoneActivity::class.java)
                }

                intent.putExtra("fraudSearchData", fraudSearchData)
                startActivity(intent)
            }
        }
        viewModel.autoSearchPopup.observe(this) { event ->
            event.getContentIfNotHandled()?.let { fraudSearchData ->
                showFraudVerifyDialog(fraudSearchData, null, null)
            }
        }

        adapter = NotiSearchAdapter(viewModel)
        binding.recyclerviewContactSearch.adapter = adapter

        // The list arrives as a JSON string under "contentStr"; topMsg goes through postValue, so
        // the header observer sees it after onCreate, and shareLinkUrl is read later when a row's
        // icon is tapped.
        viewModel.initSearchResults(intent.getStringExtra("contentStr"))
        viewModel.topMessage.postValue(intent.getStringExtra("topMsg"))
        viewModel.shareLinkUrl = intent.getStringExtra("shareLinkUrl")

        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
    }

    /**
     * Both branches hand the item to the base handler; the home arrow also closes the screen
     * through finish, which takes the restart path above when this is the task root.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean = super.onOptionsItemSelected(
        when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
                menuItem
            }
            else -> menuItem
        }
    )
}
