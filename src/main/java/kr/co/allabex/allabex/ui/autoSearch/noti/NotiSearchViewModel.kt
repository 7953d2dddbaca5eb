/*
 * Holds the keyword list and header text for the activity and turns row clicks into a search or a
 * share. Searching and its outcomes come from BaseSearchViewModel, whose fraudSearchResult and
 * businessResult are exposed under the names the activity observes.
 */
package kr.co.allabex.allabex.ui.autoSearch.noti

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.KeywordInfo
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel
import timber.log.Timber

class NotiSearchViewModel(
    homeRepository: HomeRepository,
    fraudSearchRepository: FraudSearchRepository
) : BaseSearchViewModel(homeRepository, fraudSearchRepository) {

    /**
     * Set from the intent by the activity and appended to shared text when not null.
     */
    var shareLinkUrl: String? = null

    val searchResults = MutableLiveData<ArrayList<KeywordInfo>>()
    val topMessage = MutableLiveData<String>()

    /** The search result and the verify-dialog message of a row's search, as the activity names them. */
    val popupPayInfo get() = fraudSearchResult
    val autoSearchPopup get() = businessResult

    /**
     * Returns null while the list is unset; a position outside the list throws from ArrayList.get.
     */
    fun getItem(position: Int): KeywordInfo? {
        return searchResults.value?.get(position)
    }

    /**
     * The row's button searches its keyword.
     */
    fun onSearchClick(position: Int) {
        // Nothing is searched when the row or its keyword is missing.
        getItem(position)?.searchKeyword?.let { search(it) }
    }

    /**
     * The row's icon shares the keyword with the share link of this result.
     */
    fun onItemClick(context: Context, position: Int) {
        val item = getItem(position) ?: return
        // shareKeyword wins over searchKeyword and null parts are dropped: keyword "abc" with a
        // link gives "abc", a line break, then the link; with no link, just "abc".
        val text = listOfNotNull(item.shareKeyword ?: item.searchKeyword, shareLinkUrl).joinToString("\n")
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share)))
    }

    /**
     * Parses a JSON array of KeywordInfo; a null string or a parse failure leaves searchResults
     * unchanged, the failure only being logged, and postValue delivers the new list on the main
     * thread later.
     */
    fun initSearchResults(contentStr: String?) {
        if (contentStr != null) {
            try {
                val contents = gson.fromJson(contentStr, Array<KeywordInfo>::class.java)
                searchResults.postValue(ArrayList(contents.toList()))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
