/*
 * Fetches the user's spam reports one page at a time, adds each page to spamItems and publishes
 * the list through spamList. loadSpamList posts the loading and empty flags, then requests the
 * current page. On the main thread it decodes the content, parses it as a JSON array of
 * ReportRecord and appends it. The page number moves forward only when a page returns rows. The
 * activity's scroll listener calls loadSpamList, and so does DeleteSuccessConsumer after it clears
 * spamItems and resets page to 1.
 */
package kr.co.allabex.allabex.ui.my.spam

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.PositionRequest
import kr.co.allabex.allabex.api.model.ReportRecord
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class SpamListViewModel(
    val userRepository : UserRepository
) : BaseViewModel() {

    var page = 1
    val gson = Gson()

    val spamListLiveData = MutableLiveData<List<ReportRecord?>>()
    /**
     * spamList is the same object as spamListLiveData under a second name.
     */
    val spamList = spamListLiveData
    val emptyState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Holds every loaded page. This same list instance is posted as the LiveData value each time.
     */
    val spamItems = arrayListOf<ReportRecord>()

    fun loadSpamList() {
        // emptyState is cleared before every request. It is set true again only when a code-1
        // response leaves spamItems empty.
        emptyState.postValue(false)
        loadingState.postValue(true)
        val request = PositionRequest(page)

        userRepository.fetchMySpamList(request).observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) }).subscribe({
            loadingState.postValue(false)
            resetProgress()
            it?.let { result ->
                result.decodedMsg?.let { msg->
                    showMessage(msg)
                }
                result.resultCode?.let { resultCode ->
                    when (resultCode) {
                        1 -> {
                            if (!result.content.isNullOrEmpty()) {
                                val list: ArrayList<ReportRecord> = arrayListOf()
                                // When decoding returns null, nothing is appended, but spamItems
                                // is still posted below.
                                ArticleUtils.decodeArticleDefault(result.content)?.let { content ->
                                    Timber.d("onSpamList result content : $content")
                                    val responseList= gson.fromJson(
                                        content,
                                        Array<ReportRecord>::class.java
                                    )
                                    list.addAll(responseList)
                                    spamItems.addAll(list)
                                }
                                spamListLiveData.postValue(spamItems)
                                Timber.d("loaded page : %s",  page)
                                // For example, if page 2 returns 20 records, page becomes 3. An
                                // empty page 3 leaves it at 3, so the next scroll asks for page 3
                                // again.
                                if (list.isNotEmpty()) page++
                                Timber.d("next page : %s", page)
                            }
                            // This is also reached when the content is null or empty, so an empty
                            // first response shows the empty view.
                            if (spamItems.isEmpty()) {
                                emptyState.postValue(true)
                            }
                        }
                        else -> { }
                    }
                }
            }
        },{
            // On failure, page and spamItems are unchanged, so the next call asks for the same
            // page again.
            loadingState.postValue(false)
            resetProgress()
            Timber.e(it)
        })
    }
}
