/*
 * Pages through the member's own articles for one board type, decoding each successful reply and
 * collecting rows in loadedArticles, which is published through articles. The flags loading,
 * emptyState and noArticles drive the screen's loading, error and blank states. refresh resets the
 * page state and calls loadNextPage. Each fetch delivers its callbacks on the main looper, and a
 * reply is applied only if page still equals the page it asked for. Helpers map boardType to an
 * empty-message resource, a numeric board code and fraud-status visibility.
 */
package kr.co.allabex.allabex.ui.my.article

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.MyArticleContent
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.distinctUntilChanged

class MyArticleViewModel(private val articleRepository: ArticleRepository,
                         private val userRepository: UserRepository
) : BaseViewModel() {
    private val gson = Gson()
    /**
     * Board key; getEmptyMessageRes and getBoardCode recognize "bbs", "reply", "fraud" and "spam",
     * and give fallbacks for anything else.
     */
    var boardType: String = "bbs"
    /**
     * One-based number of the next page to request; it advances only when a page returned at least
     * one row.
     */
    private var page = 1
    /**
     * Set once a page yields fewer than 20 rows; it blocks loadNextPage until refresh clears it.
     */
    private var isLastPage = false
    /**
     * Rows gathered across pages; this same instance is posted to articles each time, and it is
     * cleared when page 1 is loaded again.
     */
    val loadedArticles = arrayListOf<MyArticleContent>()
    val articles = MutableLiveData<ArrayList<MyArticleContent>>()
    /**
     * The same LiveData object as articles under a second name, so getArticleAt reads what the
     * fetch posts.
     */
    val articleList: MutableLiveData<ArrayList<MyArticleContent>> = articles
    val loading = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val noArticles = MutableLiveData<Boolean>()
    /**
     * Equal consecutive photo values from the repository are not re-emitted.
     */
    val profilePhoto: LiveData<String?> = userRepository.getProfilePhoto().distinctUntilChanged().asLiveData()

    fun loadNextPage() {

        if (isLastPage) {
            Timber.d("마지막 페이지임, %s", (page - 1).toString())
            return
        }

        // Both flags are cleared before the request so an earlier error or blank state does not
        // linger while loading.
        noArticles.postValue(false)
        emptyState.postValue(false)

        val requestedPage = page
        // Replies are moved to the main looper by posting each task on a Handler, so the page and
        // list updates below happen on that thread.
        articleRepository.fetchMemberArticle(boardType, page)
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe({
                // A reply for a page other than the one now expected is from an older request.
                if (requestedPage != page) {
                    return@subscribe
                }
                // A dropped reply returns before this point, so it neither resets progress nor
                // clears loading. For example, a refresh during a page 3 load sets page to 1, and
                // the late page 3 reply is ignored.
                resetProgress()
                it.decodedMsg?.let { msg ->
                    showMessage(msg)
                }
                // resultCode 1 is success; any other code is treated as a failure that only shows
                // the error state when nothing has loaded yet.
                when (it.resultCode) {
                    1 -> {
                        // Null or empty content skips decoding, leaving page and isLastPage
                        // unchanged.
                        if (!it.content.isNullOrEmpty()) {
                            val tempContents = arrayListOf<MyArticleContent>()
                            // If decoding yields null, nothing is added and tempContents stays
                            // empty, so the list is re-posted as is and isLastPage becomes true.
                            ArticleUtils.ArticleCodec
                                .decodeArticleDefault(ArticleUtils.helper, it.content)
                                .let { decoded ->
                                    if (decoded != null) {
                                        Timber.d("onMemberArticle result content : $decoded")
                                        tempContents.addAll(
                                            gson.fromJson(decoded, Array<MyArticleContent>::class.java).toList()
                                        )

                                        // Loading page 1 replaces the gathered rows instead of
                                        // appending, which is how refresh starts over.
                                        if (page == 1) {
                                            if (loadedArticles.size > 0) {
                                                loadedArticles.clear()
                                            }
                                        }
                                        loadedArticles.addAll(tempContents)
                                    }
                                    articles.postValue(loadedArticles)
                                    Timber.d("loaded page : %s", page)
                                    // Worked example: page 2 returns 20 rows, so page becomes 3
                                    // and paging continues; page 3 returns 7 rows, so isLastPage
                                    // is set and page becomes 4, and the next call only logs page
                                    // 3 as last.
                                    if (tempContents.size < 20) {
                                        isLastPage = true
                                    }

                                    // An empty page leaves page unchanged, so a refresh or retry
                                    // requests the same number again.
                                    if (tempContents.isNotEmpty()) {
                                        page += 1
                                    }
                                    Timber.d("next page : %s", page)
                                }
                        }
                        // A success that still leaves no rows shows the blank-list state.
                        if (loadedArticles.isEmpty()) {
                            noArticles.postValue(true)
                        }
                        loading.postValue(false)
                    }
                    else -> {
                        if (loadedArticles.size == 0) {
                            emptyState.postValue(true)
                        }
                        loading.postValue(false)
                    }
                }
            }, {
                // On a stream error no state flag is set and page is not advanced, so the next
                // call asks for the same page.
                Timber.e(it)
                resetProgress()
                loading.postValue(false)
            })
    }

    fun getArticleAt(position: Int): MyArticleContent? {
        // Returns null before any list is posted; position must lie within the posted list.
        return articleList.value?.get(position)
    }

    // the tab row click (DispatchClickListener) reads rows under this name
    fun getItem(position: Int) = getArticleAt(position)

    // the empty view's button: hides the empty view and shows the blank list layout instead
    fun showListBlankView() {
        emptyState.postValue(false)
        noArticles.postValue(true)
    }

    fun getEmptyMessageRes(): Int {
        // Unknown board types fall back to the bbs empty message.
        return when (boardType) {
            "bbs" -> R.string.empty_my_article_bbs
            "reply" -> R.string.empty_my_article_comment
            "fraud" -> R.string.empty_my_article_fraud
            "spam" -> R.string.empty_my_article_spam
            else -> R.string.empty_my_article_bbs
        }
    }

    fun getBoardCode(): Int {
        // Worked mapping: bbs gives 1, reply 2, fraud 4, spam 5, and anything else 0.
        return when (boardType) {
            "bbs" -> 1
            "spam" -> 5
            "fraud" -> 4
            "reply" -> 2
            else -> 0
        }
    }

    fun refresh() {
        // loading is cleared by whichever callback handles the resulting fetch.
        loading.postValue(true)
        // 아래 두 변수를 재설정하고 loadNextPage를 호출한다.
        page = 1
        isLastPage = false
        loadNextPage()
    }

    fun getFraudItemVisibility(index: Int): Int {
        // Returns VISIBLE only on the fraud board when the row exists and its fraudStatusText
        // renders as a non-empty string; a missing row, a null status or an empty status give
        // GONE.
        if (boardType == "fraud") {
            return getArticleAt(index)?.fraudStatusText?.let {
                if (it.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: View.GONE
        } else {
            return View.GONE
        }
    }
}
