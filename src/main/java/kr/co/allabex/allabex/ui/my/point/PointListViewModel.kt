/*
 * Loads the point history page by page from UserRepository and publishes the accumulated list
 * through liveList. Each loadNextPage call fetches the current page and handles the reply on the
 * main thread. It replaces everything from that page's start with the decoded entries, then
 * derives the next page from the list size at 20 entries per page.
 */
package kr.co.allabex.allabex.ui.my.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ContentItem
import kr.co.allabex.allabex.api.model.QueryRequest
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class PointListViewModel(val userRepository: UserRepository) : BaseViewModel() {
    val mutableLiveList = MutableLiveData<List<ContentItem>>()
    val liveList: LiveData<List<ContentItem>> = mutableLiveList

    /**
     * Accumulated entries, and this same list instance is what gets posted to liveList.
     */
    val items = ArrayList<ContentItem>()

    var page = 1

    val gson = Gson()

    fun loadNextPage() {
        val request = QueryRequest(page)
        // Replies are delivered on the main looper through a Handler-backed scheduler, and errors
        // are only logged.
        userRepository.fetchPointList(request).observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) }).subscribe(Consumer {
            resetProgress()
            if (it != null) {
                val msg = it.decodedMsg
                if (msg != null) {
                    showMessage(msg)
                }

                if (it.resultCode == 1 && !it.content.isNullOrEmpty()) {
                    val itemDecoded = ArrayList<ContentItem>()
                    val pointListJson = ArticleUtils.decodeArticleDefault(it.content)
                    val curItems = items
                    if (pointListJson != null) {
                        Timber.d("onPointList result content : $pointListJson")
                        val list = gson.fromJson(pointListJson, Array<ContentItem>::class.java)
                        itemDecoded.addAll(list.toList())
                        // Drops entries already held for this page before appending, so a repeated
                        // request for a partly filled page adds no duplicates. With 25 items on
                        // page 2, indices 20 to 24 are removed first.
                        curItems.subList((page - 1) * 20, curItems.size).clear()
                        curItems.addAll(itemDecoded)
                    }
                    mutableLiveList.postValue(curItems)
                    Timber.d("loaded page : %s", page)
                    // For example, 40 items give page 3, while 25 items give page 2 again, so a
                    // short last page is requested again next time.
                    page = (curItems.size / 20) + 1
                    Timber.d("next page : %s", page)
                }
            }
        }, Consumer { Timber.e(it) })
    }

    fun getListSize(): Int = liveList.value?.size ?: 0
}
