/*
 * Holds the request screen's state: the loading and failure flags, the article LiveData, a
 * one-shot delete result, and the id and type used for fetching. loadArticle sets the flags first
 * and then subscribes the repository fetch, with consumers that are given this view model.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event

class DeleteReq1ViewModel(
    private val tokenRepository: TokenRepository,
    private val articleRepository: ArticleRepository
) : BaseViewModel() {

    val gson: Gson = Gson()

    val articleDetail = MutableLiveData<BoardContent>()
    /**
     * This is the same LiveData object as articleDetail, so a value posted to either one reaches
     * the activity's observer.
     */
    val article = articleDetail

    val deleteResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * The id stays -1 until the activity assigns one before the first load.
     */
    var articleId: Int = -1
    val loading = MutableLiveData<Boolean>()
    val failed = MutableLiveData<Boolean>()
    var requestType: String? = null

    fun loadArticle(articleId: Int, type: String?) {
        loading.postValue(true)
        failed.postValue(false)
        articleRepository.fetchArticleDetail(type, articleId)
            .subscribe(DeleteReq1SuccessConsumer(this), DeleteReq1ErrorConsumer(this))
    }

}
