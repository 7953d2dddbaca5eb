package kr.co.allabex.allabex.ui.autoSearch.noti

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.KeywordInfo
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel
import timber.log.Timber

class NotiSearchViewModel(
    homeRepository: HomeRepository,
    fraudSearchRepository: FraudSearchRepository
) : BaseSearchViewModel(homeRepository, fraudSearchRepository) {

    var shareLinkUrl: String? = null

    val searchResults = MutableLiveData<ArrayList<KeywordInfo>>()
    val topMessage = MutableLiveData<String>()

    /**
     * Returns null before any results are set. A position past the end of the list throws.
     */
    fun getItem(position: Int): KeywordInfo? {
        return searchResults.value?.get(position)
    }

    /**
     * contentStr is expected to be a JSON array of KeywordInfo. Any parse failure, including a
     * literal null, is only logged.
     */
    fun initSearchResults(contentStr: String?) {
        if (contentStr != null) {
            try {
                val contents = gson.fromJson(contentStr, Array<KeywordInfo>::class.java)
                // postValue delivers the list later on the main thread, not immediately.
                searchResults.postValue(ArrayList(contents.toList()))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
