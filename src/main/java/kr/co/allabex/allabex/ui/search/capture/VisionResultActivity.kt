/*
 * Lists the KeywordFraudResult items passed in the resultArray extra through VisionResultAdapter,
 * which shares this screen's view model, with an optional header text from the header extra. Three
 * observers drive the screen: searchResults feeds ResultListCallback, a fraud search event opens
 * one of two result screens, and a business result event opens the verify dialog.
 */
package kr.co.allabex.allabex.ui.search.capture

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.Observer

import java.util.ArrayList

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.KeywordFraudResult
import kr.co.allabex.allabex.databinding.ActivityVisionSearchBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.utils.Event

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 *  @ Description
 *       해당 엑티비티는 Vision Result Data 를 RecyclerView 에 노출 시켜주기위한
 *       Activity 입니다. 또한 클릭 event 핸들링도 할 수 있도록 구성하였습니다.
 */
class VisionResultActivity : BaseActivity() {

    private lateinit var binding : ActivityVisionSearchBinding

    private val viewModel by viewModel<VisionResultViewModel>()
    lateinit var resultAdapter: VisionResultAdapter

    /**
     * Every finish drops the transition animation; a later overridePendingTransition call, as for
     * the home button, replaces it.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVisionSearchBinding.inflate(layoutInflater)

        observeViewModel(viewModel)

        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_white)

        val start = intent?.getStringExtra("header")

        start?.let{
            binding.txtHeader.setText(it)
        }

        resultAdapter = VisionResultAdapter(viewModel)

        with(binding) {
            recyclerView.adapter = resultAdapter
        }

        // Registered before the list is posted below, so ResultListCallback receives that list
        // once the activity is started.
        viewModel.searchResults.observe(
            this, Observer(
                ResultListCallback(
                    this
                )
            )
        )

        // A missing extra gives an empty list, so the observer still receives a value.
        val resultArray = intent?.getParcelableArrayListExtra<KeywordFraudResult>("resultArray") ?: ArrayList()
        Timber.d("initData data : $resultArray")
        viewModel.searchResults.postValue(resultArray)

        viewModel.fraudSearchLiveData.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                // needsFraudCheck picks the fraud screen or the no-result screen, and the whole
                // result travels as the fraudSearchData extra.
                val fraudResultIntent = if(it.needsFraudCheck()) {
                    Intent(binding.root.context, SearchResultFraudActivity::class.java)
                } else {
                    Intent(binding.root.context, SearchResultNoneActivity::class.java)
                }
                fraudResultIntent.putExtra("fraudSearchData", it)
                startActivity(fraudResultIntent)

                viewModel.fraudSearchResult.postValue(Event(null))
            }
        })

        viewModel.businessResult.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                // Opens the verify dialog with the business result and both other arguments null.
                showFraudVerifyDialog(it, null, null)
            }
        })
    }

    /**
     * The home arrow finishes with the close animation; other items fall through to the
     * superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
                overridePendingTransition(
                    R.anim.activity_close_in,
                    R.anim.activity_close_out
                )
            }

            else -> {}
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
