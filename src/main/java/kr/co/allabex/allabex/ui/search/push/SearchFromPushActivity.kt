/*
 * Reads a search keyword and two numeric flags from the launching intent. It then either runs a
 * search through SearchFromPushViewModel, sends the user home, or asks them to log in. The view
 * model answers only through Event LiveData: close, login required, a search result, or an error
 * message. Each observer acts only on content that getContentIfNotHandled still returns. It then
 * finishes, shows a dialog whose callbacks finish or restart the app, or starts the fraud or none
 * result screen and finishes. All observers are attached before any event is posted.
 */
package kr.co.allabex.allabex.ui.search.push

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.utils.Event
import kr.co.allabex.allabex.utils.LinkRouter
import timber.log.Timber

class SearchFromPushActivity : BaseActivity() {
    private companion object {
        /**
         * Fallback for either flag when its extra is missing or not an integer; for example, "abc"
         * becomes 0.
         */
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Built lazily on first access, from this activity's store and the Koin-based factory; the
     * first access is observeViewModel in onCreate.
     */
    private val viewModel: SearchFromPushViewModel by ViewModelLazy(
        SearchFromPushViewModel::class,
        ViewModelStoreProvider(this),
        KoinViewModelFactory(this, this)
    )

    override fun finish() {
        super.finish()
        // Zero resource ids turn off the exit animation, so every exit, including those from
        // dialog callbacks, leaves without a transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel(viewModel)

        // Only true content finishes; null (already handled) or false is ignored.
        viewModel.closeEvent.observe(this, FunctionObserver {
            if (it.getContentIfNotHandled() == true) finish()
        })
        viewModel.loginRequiredEvent.observe(this, FunctionObserver {
            if (it.getContentIfNotHandled() == true)
                // Both choices leave this screen: the first only finishes, while the second also
                // restarts the app if this activity is the task root.
                showLoginRequiredDialog(FinishOnSuccess(this@SearchFromPushActivity), FinishOrClearTask(this@SearchFromPushActivity))
        })
        viewModel.fraudSearchLiveData.observe(this, FunctionObserver {
            it.getContentIfNotHandled()?.let { data: SearchContent ->
                val resultTypeActivityCls0 = if (data.needsFraudCheck()) {
                    SearchResultFraudActivity::class.java
                } else {
                    SearchResultNoneActivity::class.java
                }
                startActivity(Intent(this@SearchFromPushActivity, resultTypeActivityCls0).apply {
                    putExtra("searchType", viewModel.searchType)
                    putExtra("fraudSearchData", data)
                    // If the result screen is already in the task, CLEAR_TOP closes the activities
                    // above it instead of stacking another copy.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                finish()
            }
        })
        viewModel.businessResult.observe(this, FunctionObserver {
            // A non-null message opens the verify dialog; either callback finishes, and the second
            // restarts the app first when at task root.
            it.getContentIfNotHandled()?.let { errMsg -> showFraudVerifyDialog(errMsg, FinishOnError(this@SearchFromPushActivity), FinishOrClearTaskOnError(this@SearchFromPushActivity)) }
        })


        val keyword: String? = intent.getStringExtra("keyword")
        val typeString: String? = intent.getStringExtra("enc")
        val searchTypeString: String? = intent.getStringExtra("encrypt_search")
        viewModel.run {
            // A missing or empty keyword routes to the "main" target and closes; no login check or
            // search follows.
            if (keyword.isNullOrEmpty()) {
                LinkRouter.navigate(this@SearchFromPushActivity, bbsId = "main", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                closeEvent.postValue(Event(true))
            } else if (!tokenRepository.isLoggedIn()) {
                loginRequiredEvent.postValue(Event(true))
            } else {
                Timber.d("keyword = $keyword")

                // For example, enc "2" gives 2, "x" logs the error and gives 0, and a missing
                // extra gives 0.
                val type: Int = typeString?.let {
                    try {
                        Integer.parseInt(it)
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                        DEFAULT_FLAG
                    }
                } ?: DEFAULT_FLAG

                val searchType: Int = searchTypeString?.let {
                    try {
                        Integer.parseInt(searchTypeString)
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                        DEFAULT_FLAG
                    }
                } ?: DEFAULT_FLAG

                // Only encrypt_search equal to 1 changes the category; any other value keeps
                // searchType as it was, which is null on a fresh view model.
                if (searchType == 1) this.searchType = "crypto"
                // The parsed "enc" value goes in as the search mode, and the string search type as
                // the category.
                search(keyword, category = this.searchType, searchMode = type)
            }
        }
    }

}
