package kr.co.allabex.allabex.ui.search.tabs

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import kr.co.allabex.allabex.BuildConfig
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ContactModel
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.model.SearchHistory
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel
import kr.co.allabex.allabex.ui.base.ErrorLogConsumer
import kr.co.allabex.allabex.ui.base.SearchTabsResultConsumer
import kr.co.allabex.allabex.utils.Event

/**
 * Holds state for the tabbed search screen. contactsLiveData is filled by the activity, not loaded
 * here.
 */
class SearchTabsViewModel(val tokenRepository: TokenRepository, homeRepository: HomeRepository, searchRepository: FraudSearchRepository) : BaseSearchViewModel(homeRepository, searchRepository) {
    val fraudSearchRepository4 = searchRepository
    val fraudSearchRepository = searchRepository
    val preferences = searchRepository
    val extraData = MutableLiveData<Map<String, String>>()
    val contactsLiveData = MutableLiveData<List<ContactModel>>()
    val loginRequiredEvent = MutableLiveData<Event<Boolean>>()
    val searchHistory = MutableLiveData<PagingData<SearchHistory>>()

    fun search(keyword: String) {
        if (this.tokenRepository.isLoggedIn()) {
            // State is reset before the empty check, so even a rejected empty keyword clears the
            // previous page, category and filter.
            this.keyword = keyword
            this.searchMode = 0
            this.category = null
            this.page = 0
            this.filter = null

            if (keyword.isEmpty()) {
                showMessageRes(R.string.toast_warn_search_keyword_type)
            } else {
                // The user cannot cancel this progress dialog.
                showProgress(ProgressDialogModel(msgRes = R.string.progress_searching, isCancelable = false))
                // The service flag is true only in the "crypto" build flavor. Results go to
                // SearchTabsResultConsumer and errors to ErrorLogConsumer.
                fraudSearchRepository.fetchFraudSearch(
                    keyword,
                    0,
                    if (BuildConfig.FLAVOR.equals("crypto")) 1 else 0,
                    this.searchMode,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null
                ).subscribe(
                    SearchTabsResultConsumer(this),
                    ErrorLogConsumer(this)
                )
            }
        } else {
            // Without login nothing is searched and search state is left as it was; a true event
            // is posted instead.
            boolResult.postValue(Event(true))
        }
    }

    /** A tapped history entry is searched again. */
    fun updateSearchRecord(history: SearchHistory) = search(history.keyword)

    fun deleteHistory(history: SearchHistory) {
        viewModelScope.launch { DeleteHistoryCoroutine(this@SearchTabsViewModel, history.keyword)() }
    }

    fun clearHistory() {
        viewModelScope.launch { DeleteAllHistoryCoroutine(this@SearchTabsViewModel)() }
    }

    /** The thumbnail of a history row is a second tap target for the same search. */
    fun onHistoryDataBind(history: SearchHistory, view: View) = updateSearchRecord(history)

    fun searchNumber(number: String) = search(number)

    /** A contact row's search button searches that contact's number; the position counts the header row. */
    fun onItemClicked(view: View, position: Int) {
        contactsLiveData.value?.getOrNull(position - 1)?.num?.let { searchNumber(it) }
    }

    /** The load button marks the call log as started, so its rows show from then on. */
    fun startHiddenCallLog() = fraudSearchRepository.setCallLogStarted()

    fun updateCallLogHiddenFlag(hidden: Boolean) = fraudSearchRepository.setCallLogHidden(hidden)
}
