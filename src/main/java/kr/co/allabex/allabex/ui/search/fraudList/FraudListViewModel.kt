/*
 * Loads fraud search results page by page and collects them in one buffer exposed through
 * articles. fetchNextPage blocks overlapping calls and calls made after the last page. It shows a
 * blocking dialog for the first page and an inline loader after that, then decodes and parses each
 * response on the main thread.
 */
package kr.co.allabex.allabex.ui.search.fraudList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.FraudItemContent
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

class FraudListViewModel(
    private val fraudSearchRepository: FraudSearchRepository,
    private val tokenRepository: TokenRepository
) : BaseViewModel() {
    /**
     * The next page to request. It is recomputed from the buffer size after each success.
     */
    private var page: Int = 1
    private var isLastPage = false
    private var isLoading = false
    private val gson = Gson()
    private val _articles = MutableLiveData<ArrayList<FraudItemContent>>()
    val articles: LiveData<ArrayList<FraudItemContent>> get() = _articles
    private val _loadingVisible = MutableLiveData<Boolean>()
    val loadingVisible: LiveData<Boolean> get() = _loadingVisible

    val articleBuffer = ArrayList<FraudItemContent>()
    var keyword: String? = null
    var cryptoType: Int = 0
    var period: Int = 0
    var isEncrypted: Boolean = false
    var isName: Boolean = false
    val errorMessage = MutableLiveData<Event<String>>()

    fun fetchNextPage() {
        if (isLastPage) {
            Timber.v("마지막 페이지임, %s", page - 1)
            return
        }
        if (isLoading) {
            Timber.v("로딩중임, %s", page - 1)
            return
        }
        isLoading = true
        // Only the first page blocks the screen; later pages use the inline loader that the
        // activity observes.
        if (page == 1) {
            showProgressDialog(ProgressDialogModel(true, isCancelable = false))
        } else {
            _loadingVisible.postValue(true)
        }
        fraudSearchRepository.fetchFraudList(keyword, cryptoType, period, page)
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe({
                if (it.resultCode == 1) {
                    val item = arrayListOf<FraudItemContent>()
                    val jByte1 = it.content
                    // Missing or undecodable content leaves item empty, which the check below
                    // treats as the last page.
                    if (jByte1 != null && jByte1.isNotEmpty()) {
                        val decodedBuff = ArticleUtils.decodeArticle(jByte1)
                        if (decodedBuff != null) {
                            Timber.v("onFraudList result content : $decodedBuff")
                            item.addAll(gson.fromJson(decodedBuff, Array<FraudItemContent>::class.java).toList())
                            articleBuffer.addAll(item)
                        }
                    }
                    _articles.postValue(articleBuffer)
                    Timber.v("loaded page : %s", page)
                    // A page with fewer than 20 rows ends paging. A full page of exactly 20 lets
                    // one more request run, and that request may return nothing.
                    if (item.size < 20) {
                        isLastPage = true
                    }
                    // For example, 40 buffered items give page 3, so the next request starts after
                    // them.
                    page = (articleBuffer.size / 20) + 1
                    Timber.v("next page : %s", page)

                } else if (!it.decodedMsg.isNullOrEmpty()) {
                    // A non-success result with no message ends the request without any notice.
                    errorMessage.postValue(Event(it.decodedMsg!!))
                }
                resetProgress()
                _loadingVisible.postValue(false)
                isLoading = false
            }, {
                // On failure isLastPage is left unchanged, so the next scroll to the bottom
                // retries the same page.
                resetProgress()
                _loadingVisible.postValue(false)
                Timber.e(it)

                isLoading = false
            })
    }
}
