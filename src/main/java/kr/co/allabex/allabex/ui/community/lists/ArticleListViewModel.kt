/*
 * Holds the paged article list for the community list screen and publishes it, along with loading,
 * empty and no-more flags, through LiveData. A reload or a search first calls resetState. Then
 * fetchArticleList requests the next page, decodes and parses the reply on the main thread, and
 * appends it to articleList, the same object posted to articleItems. pageNumber and
 * lastPageReached carry paging between calls, so starting over requires a reset. The
 * adapter-facing getters read the posted list to supply rows, view type codes and first tags.
 */
package kr.co.allabex.allabex.ui.community.lists

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ArticleItem
import kr.co.allabex.allabex.api.model.PremiumDialogInfo
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

open class ArticleListViewModel @ViewModelInject constructor(
    val articleRepository: ArticleRepository,
    val tokenRepository: TokenRepository,
    val userRepository: UserRepository,
) : BaseViewModel() {

    var bbsTitle: String? = null
    var bbsId: String? = null
    var searchKeyword: String? = null
    /** The caution page URL that ArticleInfoConsumer copies from sortOrder, opened by the screen. */
    var pendingSearch: String? = null

    var pageInfo: PremiumDialogInfo? = null

    /**
     * Set when a page returns fewer than 20 items or the server answers -4; fetchArticleList then
     * returns at once until resetState clears it.
     */
    private var lastPageReached = false
    val gson: Gson = Gson()
    val bbsTypes = arrayListOf(
        "cheat_record",
        "cheat_fan",
        "cheat_guest",
        "notice_for_police",
        "cheat_catch",
        "cheat_thankyou_complete",
        "cheat_idea",
        "easy_news",
        "cheat_link",
        "utube",
    )

    val articleItems = MutableLiveData<ArrayList<ArticleItem>>()
    val currentArticles: LiveData<ArrayList<ArticleItem>> = articleItems
    val loadingVisible = MutableLiveData<Boolean>()
    val emptyVisible = MutableLiveData<Boolean>()
    val noMoreVisible = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<Event<Boolean>>()
    val bbsIdList = ArrayList<String>()
    /**
     * Accumulates every loaded page; this same instance is posted to articleItems each time, so
     * observers see its later changes too.
     */
    val articleList = ArrayList<ArticleItem>()
    var sortOrder = ""

    var pageSize = 8

    /** Rows name their board only when the list mixes boards (no single bbsId). */
    val boardTextVisibility: Int
        @JvmName("boardTextVisibility") get() = if (bbsId.isNullOrEmpty()) android.view.View.VISIBLE else android.view.View.GONE

    /** The list footer shows once the last page is reached. */
    val footerVisibility: Int
        @JvmName("footerVisibility") get() = if (lastPageReached) android.view.View.VISIBLE else android.view.View.GONE
    var pageNumber = 1

    /**
     * Sets one row's comment count and reposts the list; an out-of-range position skips the change
     * but still reposts.
     */
    fun updateItemValue(position: Int, value: Int) {
        if (articleList.size > position) {
            articleList[position]?.commentCount = value
        }
        articleItems.postValue(articleList)
    }

    /**
     * Clears searchKeyword, so a caller that searches must set the keyword after this. It also
     * returns paging to page 1 and shows the loading indicator.
     */
    fun resetState() {
        loadingVisible.postValue(true)
        emptyVisible.postValue(false)
        noMoreVisible.postValue(false)
        pageNumber = 1
        lastPageReached = false
        searchKeyword = null
    }

    fun fetchArticleList() {
        Timber.d("fetchArticleList, bbsid: $bbsId, bbsidList : $bbsIdList")
        if (lastPageReached) {
            Timber.d("마지막 페이지임, %s", (pageNumber - 1).toString())
            return
        }
        // Joins board ids as quoted comma-separated text, e.g. a and b become 'a','b'; an empty
        // bbsIdList leaves null.
        var bbsids: String? = null
        bbsIdList.forEach {
            bbsids = if (bbsids == null) "'${it}'" else "$bbsids,'${it}'"
        }

        articleRepository.fetchArticleList(bbsId.orEmpty(), bbsids, pageNumber, searchKeyword)
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe({ result ->
                resetProgress()
                if (result != null) {
                    result.getMsg()?.run { showMessage(this) }
                    when (result.resultCode) {
                        1 -> {
                            emptyVisible.postValue(false)
                            // A success with empty content only hides the empty view, leaving the
                            // list and page number as they were.
                            if (!result.content.isNullOrEmpty()) {
                                pageInfo = result.premiumDialogInfo
                                val newlyFetchedList: ArrayList<ArticleItem> = arrayListOf()
                                val decrypted: String? =
                                    ArticleUtils.decodeArticle(result.content, "onArticleList")
                                if (decrypted != null) {
                                    newlyFetchedList.addAll(gson.fromJson<Array<ArticleItem>>(
                                        decrypted,
                                        Array<ArticleItem>::class.java
                                    ).toList())

                                    // On page 1 the new items replace whatever was shown, so a
                                    // reload swaps the list instead of appending to stale rows.
                                    if (pageNumber == 1 && articleList.isNotEmpty()) {
                                        articleList.clear()
                                    }
                                    articleList.addAll(newlyFetchedList)
                                }

                                articleItems.postValue(articleList)
                                Timber.d("loaded page : %s", pageNumber)

                                // Example: page 1 with 20 items advances to page 2; page 2 with 5
                                // items marks the last page and advances to 3. A failed decode
                                // leaves the new list empty, which also ends paging without
                                // advancing.
                                if (newlyFetchedList.size < 20) {
                                    lastPageReached = true //페이지당 20개 리턴됨
                                }

                                if (newlyFetchedList.isNotEmpty()) {
                                    pageNumber++
                                }
                                Timber.d("next page : %s", pageNumber)
                            }
                        }
                        -3 -> {
                            // Shows the no-more indicator but does not stop later fetches.
                            noMoreVisible.postValue(true)
                        }
                        -4 -> {
                            lastPageReached = true
                        }
                        else -> {
                            // Other codes show the empty view only when no rows are displayed yet,
                            // so a failing later page keeps earlier rows.
                            if (getArticleCount() == 0) {
                                emptyVisible.postValue(true)
                            }
                        }
                    }
                }

                loadingVisible.postValue(false)
            },
                { error ->
                    resetProgress()
                    // A failed request leaves pageNumber unchanged, so the next fetch asks for the
                    // same page again.
                    loadingVisible.postValue(false)
                    if (getArticleCount() == 0) {
                        emptyVisible.postValue(true)
                    }

                    Timber.e(error)
                })
    }

    fun getArticle(position: Int): ArticleItem? {
        // Returns null before any list has been posted; a position past the end throws, as
        // ArrayList.get does.
        return currentArticles.value?.get(position)
    }

    fun getArticleCount(): Int {
        // Reads the last value delivered through LiveData, which can lag articleList because
        // updates go through postValue.
        return (currentArticles.value as? ArrayList<ArticleItem>)?.size ?: 0
    }

    // view type of the row at the given position
    fun getArticleTypeCode(position: Int): Int {
        val article = getArticle(position)
        // A hot article gets code 2 whatever its board; otherwise the board id picks 3 to 11, and
        // unknown boards or a missing article give 1.
        return when (article?.hot) {
            1 -> 2
            else -> when (article?.bbsId) {
                "cheat_notice", "cheat_guide" -> {
                    3
                }
                "cheat_law", "suggestion", "suggestion_none" -> {
                    4
                }
                "cheat_caution" -> {
                    5
                }
                "cheat_catch" -> {
                    6
                }
                "cheat_faq" -> {
                    7
                }
                "cheat_thankyou_complete" -> {
                    8
                }
                "easy_news" -> {
                    9
                }
                "cheat_record" -> {
                    10
                }
                "utube" -> {
                    11
                }
                else -> {
                    1
                }
            }
        }
    }


    fun getFirstTag(position: Int): String? {
        return getArticle(position)?.tags?.let {
            // A null or empty tag list gives null.
            if (it.isEmpty()) null else it[0]
        }
    }

    fun reload(silent: Boolean) {
        resetState()
        // Only a non-silent reload shows a non-cancelable progress dialog; the fetch callbacks
        // call resetProgress.
        if (!silent) {
            postCancelProgress(ProgressDialogModel(isCancelable = false))
        }
        fetchArticleList()
    }
}
