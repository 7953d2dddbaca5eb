/*
 * Loads login history in pages, using the uid of the last loaded entry as the cursor for the next
 * request. loadNextPage skips the call while a request is running or after the final page. On
 * success it decodes the response content with ArticleUtils, parses it as JSON into LogContent and
 * appends the entries to an accumulated list that logsData publishes. A page with fewer than 20
 * entries marks the end.
 */
package kr.co.allabex.allabex.ui.my.webLogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.LogContent
import kr.co.allabex.allabex.api.model.LoginLog
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class LoginLogViewModel(
    val userRepository: UserRepository
)  : BaseViewModel() {

    private val gson = Gson()
    private val logs = MutableLiveData<List<LoginLog>>()

    // LiveData 접근자
    val logsData: LiveData<List<LoginLog>>
        get() = logs

    // 로딩 완료된 로그 리스트
    private val loadedLogs = arrayListOf<LoginLog>()

    // 마지막 페이지 도달 여부
    private var lastPageReached = false

    // 페이지 요청 진행 중 여부
    private var isLoading = false

    /**
     * Holds every request subscription so onCleared can drop any response still pending when the
     * view model is destroyed.
     */
    private val disposables = CompositeDisposable()

    public fun loadNextPage() {
        Timber.d("fetchLoginLog")

        if (lastPageReached) {
            Timber.d("마지막 페이지임, 마지막 아이템 uid : %s", getLastItemUid())
            return
        }

        if (isLoading) {
            return
        }
        // Set before subscribing and cleared in both callbacks, so scroll triggers that arrive
        // during a request are ignored.
        isLoading = true

        // Results are posted to the main looper, so the flags and loadedLogs are touched on the
        // same thread as the scroll listener's calls.
        disposables.add(userRepository
            .fetchLoginLog(getLastItemUid())
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe(
                // 성공 처리
                {
                    // Cleared before the checks below, so a response with a resultCode other than
                    // 1 or with empty content leaves lastPageReached unchanged and the next scroll
                    // retries the same cursor.
                    isLoading = false
                    resetProgress()

                    // 서비스 메시지 출력
                    it?.decodedMsg?.let { showMessage(it) }

                    // 성공 처리
                    if (it != null && it.resultCode == 1 && !it.content.isNullOrEmpty()) {

                        // 로드된 로그 저장
                        val loadedLogs2 = arrayListOf<LoginLog>()
                        // If decoding yields null, nothing is appended, loadedLogs2 stays empty
                        // and the size check below marks the last page.
                        ArticleUtils.ArticleCodec.decodeArticleDefault(ArticleUtils.helper, it.content)?.let { result ->

                            Timber.d("onLoginLog result content : " + result)

                            val data = gson.fromJson<LogContent>(result, LogContent::class.java)
                            data.logList?.let { logs ->
                                loadedLogs2.addAll(logs)
                            }

                            loadedLogs.addAll(loadedLogs2)

                            if (loadedLogs2.size > 0) {
                                val lastItem = loadedLogs2.last()
                            }
                        }

                        // Posts the same growing list instance each time, e.g. pages of 20 and 7
                        // entries give 27 entries.
                        logs.postValue(loadedLogs)

                        // 20개 미만이면 마지막 페이지로 처리
                        if (loadedLogs2.size < 20) {
                            // A full page of 20 leaves paging open; 19 or fewer, including 0, ends
                            // it for good.
                            lastPageReached = true
                        }
                    }
                }, {
                    // failure
                    isLoading = false
                    Timber.e(it)
                }
            ))
    }

    public fun getLastItemUid(): Int? {
        logsData.value?.let {
            // Returns the last entry's uid, or null while nothing has been loaded or the list is
            // empty; that null is the cursor sent with the first request.
            return it.getOrNull(it.lastIndex)?.uid
        }
        return null
    }

    override fun onCleared() {
        // Disposing the subscriptions first keeps late callbacks from touching LiveData after the
        // view model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
