/*
 * Holds the contact search screen's state as LiveData: searched contacts with fraud counts, a
 * header message, a share link and one fraud search result. loadListFromTemp fills the first three
 * from stored JSON, while the fraud result is posted by FraudSearchResultConsumer.
 */
package kr.co.allabex.allabex.ui.search.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.data.model.ContactSearchModel
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class ContactSearchViewModel(val repository: FraudSearchRepository) : BaseViewModel() {
    /**
     * Shared with FraudSearchResultConsumer, which parses its response with this instance.
     */
    val gson = Gson()

    private val mutableSearchList = MutableLiveData<ArrayList<ContactSearchModel.SearchList>>()
    val searchList: LiveData<ArrayList<ContactSearchModel.SearchList>>
        get() = mutableSearchList

    private val mutableHeaderMsg = MutableLiveData<String>()
    val headerMsg: LiveData<String>
        get() = mutableHeaderMsg

    private val mutableShareLink = MutableLiveData<String>()
    val shareLink: LiveData<String>
        get() = mutableShareLink

    private val mutableLoading = MutableLiveData<Event<Boolean>>()

    val mutableFraudResult = MutableLiveData<SearchContent>()
    val fraudResult: LiveData<SearchContent>
        get() = mutableFraudResult

    /**
     * A null list or null count gives -1, the same value unmatched contacts receive.
     */
    fun getFraudCount(position: Int): Int {
        return mutableSearchList.value?.get(position)?.fraud_count ?: -1
    }

    fun loadListFromTemp(isSearchDone: Boolean) {
        try {
            val data = gson.fromJson(
                repository.getContactSearchResult(),
                ContactSearchModel.TempModel::class.java
            )
            Timber.d("loadListFromTemp, data : $data")
            // Gson returns null for null or empty JSON input, which here means no stored result.
            if (data == null) {
                mutableLoading.postValue(Event(false))
                if (isSearchDone) {
                    toastMessages.postValue(Event(R.string.toast_contact_search_empty))
                }
                return
            }
            mutableHeaderMsg.postValue(data.header_msg)
            mutableShareLink.postValue(data.share_link)
            // A stored model with no list still posts an empty one, so observers see zero rows
            // rather than nothing.
            mutableSearchList.postValue(data.search_list ?: arrayListOf())
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Runs after a successful load and after a caught exception; only the null-data path
        // returns before it.
        mutableLoading.postValue(Event(true))
    }

}
