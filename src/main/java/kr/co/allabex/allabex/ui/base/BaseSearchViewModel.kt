/*
 * Routes a fraud search to one of three back-end paths and turns a search response into one-shot
 * LiveData events for the screen. search stores its arguments in the fields first, then calls the
 * fraud search directly for the crypto category or searchMode 1, uses the durumi lookup when its
 * URL and referer are set and the keyword is long enough, or else falls back to the plain fraud
 * search, each path with its own consumer pair. processOnFraudSearch reads the stored searchMode
 * and keyword, so it depends on the last search call.
 */
package kr.co.allabex.allabex.ui.base

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.Result
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

open class BaseSearchViewModel(
    private val homeRepository: HomeRepository,
    private val searchRepository: FraudSearchRepository
) : BaseViewModel() {

    val gson = Gson()
    /** The search repository, for the consumers that search again after a durumi lookup. */
    internal val fraudSearchRepo get() = searchRepository
    val fraudSearchResult = MutableLiveData<Event<SearchContent?>>()
    /**
     * Same LiveData object as fraudSearchResult under a second name.
     */
    val fraudSearchLiveData = fraudSearchResult

    val phoneResult = MutableLiveData<Event<String>>()
    val accountResult = MutableLiveData<Event<String>>()
    val cardResult = MutableLiveData<Event<String>>()
    val businessResult = MutableLiveData<Event<String>>()

    var keyword: String? = null

    var category: String? = null
    var searchMode: Int? = 0

    var isAfterSearch = false
    var page: Int = 0
    var filter: String? = null

    fun search(
        keyword: String,
        category: String? = null,
        searchMode: Int? = 0,
        page: Int = 0,
        filter: String? = null
    ) {
        // Fields are set before the empty check, so a rejected search still overwrites the
        // previous keyword, mode, page and filter.
        this.keyword = keyword
        this.searchMode = searchMode
        this.category = category
        this.page = page
        this.filter = filter
        if(keyword.isEmpty() && category == null) {
            showMessageRes(R.string.toast_warn_search_keyword_type)
            return
        }

        showProgress(ProgressDialogModel(msgRes = R.string.progress_searching, isCancelable = false))
        val isCrypto = category == "crypto"
        // Crypto searches send 1 in the third argument; a non-crypto search in searchMode 1 sends
        // 0.
        if(searchMode == 1 || isCrypto) {
            searchRepository.fetchFraudSearch(
                keyword,
                0,
                if(isCrypto) 1 else 0,
                this.searchMode,
                this.page,
                0,
                null,
                null,
                null,
                this.filter
            )
                .subscribe(SearchResultConsumer(this), SearchErrorConsumer(this))
            return
        }

        val searchPattern = keyword.replace(" ","")
        val isValid = Patterns.EMAIL_ADDRESS.matcher(searchPattern).matches()
        Timber.d("$searchPattern is valid : $isValid")
        // An email keeps its text minus spaces; anything else is reduced to digits, so "010-1234
        // 5678" becomes "01012345678".
        val searchPhoneNumber = if(isValid) {
            keyword.replace(" ","")
        } else {
            Pattern.compile("\\D+").matcher(keyword).replaceAll("")
        }

        val durumiUrl = homeRepository.getDurumiUrl()
        val durumiReferer = homeRepository.getDurumiReferer()
        // mobile numbers are looked up as "H", everything else as "A"
        val durumType = if(keyword.length > 7 && durumiUrl.isNotEmpty() && durumiReferer.isNotEmpty()) {
            val prefix = listOf("010","011","016","017","018","019")
            if(prefix.any { keyword.startsWith(it) }) "H" else "A"
        } else null

        // The plain search gets the keyword unchanged; only the durumi lookup receives the cleaned
        // number.
        if (durumType == null) {
            searchRepository.fetchFraudSearch(
                    keyword,
                    0,
                    0,
                    this.searchMode,
                    this.page,
                    0,
                    null,
                    null
                )
                .subscribe(SearchHitConsumer(this), SearchFailureConsumer(this))
        } else if (durumType == "A" || durumType == "H") {
            searchRepository.getDurResult(
                    durumType,
                    durumiUrl,
                    durumiReferer,
                    searchPhoneNumber
                )
                .subscribe(DurResultConsumer(this), FraudSearchErrorConsumer(this))
        }
    }

    /**
     * Clears the progress dialog first, so every response, including null or empty content, ends
     * the spinner; shouldUpdate goes straight to the repository insert.
     */
    fun processOnFraudSearch(result: Result?, shouldUpdate: Boolean) {
        resetProgress()
        if (result == null) {
            return
        }
        val decodedMsg = result.decodedMsg ?: ""
        when(result.resultCode) {
            1 -> {
                if (result.content.isNullOrEmpty()) return
                showMessage(decodedMsg)
                try {
                    // A decode or parse failure, or an empty array making first() throw, is logged
                    // and swallowed, and the keyword is still saved below.
                    val json = ApiUtils.decodeArticle(result.content!!, "onFraudSearch")
                    val fraudTypeList = gson.fromJson(
                        json,
                        Array<SearchContent>::class.java
                    )
                    val fraudType = fraudTypeList.first()
                    fraudSearchResult.postValue(Event(fraudType))
                } catch (e: Exception) { Timber.e(e) }
                // Keywords are saved only outside searchMode 1; isAfterSearch is set only when the
                // repository calls back, so it can still be false after this method returns.
                if(searchMode != 1) {
                    viewModelScope.launch {
                        keyword?.let {
                            searchRepository.insert(it, shouldUpdate) {
                                Timber.d("setIsAfterSearch, true")
                                isAfterSearch = true
                            }
                        }
                    }
                }
            }
            else -> {
                // Flags are tested in this order and only the first set one counts: with
                // nameCheckBit and popupPayBit both 1, only phoneResult fires. Only the
                // popupPayBit case and the fallback also show the message.
                when {
                    result.nameCheckBit == 1 -> phoneResult.postValue(Event(decodedMsg))
                    result.popupPayBit == 1 -> {
                        accountResult.postValue(Event(decodedMsg))
                        showMessage(decodedMsg)
                    }
                    result.needAdviewBit == 1 -> cardResult.postValue(Event(decodedMsg))
                    result.needVerificationBit == 1 -> businessResult.postValue(Event(decodedMsg))
                    else -> showMessage(decodedMsg)
                }
            }
        }
    }
}
