/*
 * Loads one fraud_url article by articleId and exposes it through LiveData, along with loading and
 * error flags for the view. The success callback decodes the response content, parses it as a
 * BoardContent array and posts the first element. The derived getters read the latest delivered
 * article and strip all whitespace from gambling-URL fields. getRowVisibility maps each layout id
 * to VISIBLE or GONE depending on whether its value is empty.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber

class FraudUrlDetailViewModel(
    private val tokenRepository: TokenRepository,
    private val articleRepository: ArticleRepository,
) : BaseViewModel() {

    private val gson = Gson()
    /**
     * Stays -1 until it is assigned, and loadArticle sends whatever value it currently holds.
     */
    var articleId = -1
    val articleData = MutableLiveData<BoardContent?>()
    /**
     * The getters below read this value, so they return empty or null until a posted article has
     * been delivered.
     */
    val articleLive: LiveData<BoardContent?> = articleData
    val loading = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()

    fun loadArticle() {
        // Loading is posted true before the request and false at the end of both the success and
        // error paths.
        loading.postValue(true)
        articleRepository.fetchArticleDetail("fraud_url", articleId)
            .subscribe({ body: ApiResult? ->
                if (body != null) {
                    var shouldReloadData = false
                    // Any decoded message is shown whether or not the result code marks success.
                    if (body.decodedMsg != null) {
                        showMessage(body.decodedMsg!!)
                    }
                    if (body.resultCode != null) {
                        // Only resultCode 1 counts as success and clears showError; any other or a
                        // null code ends with showError posted true.
                        if (body.resultCode == 1) {
                            shouldReloadData = true
                            showError.postValue(false)
                            // Null or empty content still counts as success but leaves articleData
                            // unchanged.
                            if (!body.content.isNullOrEmpty()) {
                                try {
                                    val result: Array<BoardContent> = gson.fromJson(
                                        ArticleUtils.decodeArticle(body.content, "onArticleRead"),
                                        Array<BoardContent>::class.java)
                                    // Only the first element is posted. An empty array makes the
                                    // index throw, and the catch below logs that.
                                    articleData.postValue(result.asList()[0])
                                } catch (e: Exception) {
                                    // Decode and parse failures are only logged, and showError
                                    // stays false because the result code was 1.
                                    Timber.e(e)
                                }
                            }
                        }
                    }
                    if (!shouldReloadData) {
                        showError.postValue(true)
                    }
                }
                // A null body touches neither showError nor articleData and only clears loading.
                loading.postValue(false)
            })
            { throwable: Throwable ->
                Timber.e(throwable)
                // Request errors end with loading cleared and showError posted true.
                resetProgress()
                loading.postValue(false)
                showError.postValue(true)
            }
    }

    val creationDate: String get() {
        val gamblingInfo = articleLive.value?.gamblingUrlInfo
        // Whitespace is removed anywhere in the string, not only at the ends, so " ab c " becomes
        // "abc". A missing article, info or date gives an empty string.
        return gamblingInfo?.creationDate?.filterNot { it.isWhitespace() } ?: ""
    }

    val expireDate: String get() {
        val gamblingInfo = articleLive.value?.gamblingUrlInfo
        return gamblingInfo?.expireDate?.filterNot { it.isWhitespace() } ?: ""
    }

    val thumbnailUrl: String? get() {
        var thumbnailUrl: String? = null
        val fileInfoList = articleLive.value?.fileInfoList
        // An empty list gives null, and so do a missing list and a null first entry.
        if (fileInfoList?.size == 0) return null
        if (fileInfoList != null) {
            thumbnailUrl = fileInfoList[0]?.fileUrl
        }
        return thumbnailUrl
    }

    val ip: String get() {
        val gamblingInfo = articleLive.value?.gamblingUrlInfo
        return gamblingInfo?.ip?.filterNot{ it.isWhitespace() } ?: ""
    }

    val nameServer1: String get() {
        val gamblingInfo = articleLive.value?.gamblingUrlInfo
        return gamblingInfo?.nameserver1?.filterNot{ it.isWhitespace() } ?: ""
    }

    val nameServer2: String get() {
        val gamblingInfo = articleLive.value?.gamblingUrlInfo
        return gamblingInfo?.nameserver2?.filterNot{ it.isWhitespace() } ?: ""
    }

    fun getRowVisibility(id: Int): Int {
        // Each branch yields a String, or a nullable URL for layout_main, and any unknown id
        // returns GONE straight away.
        val visibility = when (id) {
            R.id.layout_domain ->
                articleLive.value?.gamblingUrlInfo?.domain ?: ""
            R.id.layout_creation_date ->
                creationDate
            R.id.layout_expire_date ->
                expireDate
            R.id.layout_ip ->
                ip
            R.id.layout_nameserver1 ->
                nameServer1
            R.id.layout_nameserver2 ->
                nameServer2
            R.id.layout_main ->
                thumbnailUrl
            R.id.txt_notice ->
                articleLive.value?.gamblingUrlInfo?.notice ?: ""
            else -> return View.GONE
        }
        // Null or empty hides the row. An ip made only of spaces filters down to empty and gives
        // GONE, whereas domain and notice are not filtered, so whitespace there stays VISIBLE.
        return if (!visibility.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

}
