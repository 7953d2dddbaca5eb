/*
 * Backs the fraud report detail screen: fetchFraudRead loads the report for parentCommentId and
 * searchKey into fraudDetail, and getWriterId, isWriterMe, requestSafeCall and getTagNames read
 * that cached value. Until a load has posted, they see null, false or an empty list.
 * requestSafeCall and deleteArticle each show a progress dialog, call a repository and branch on
 * resultCode, reporting to the screen through one-shot Event LiveData fields. Any decoded server
 * message is shown before the result code is checked.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.FraudReadContent
import kr.co.allabex.allabex.api.model.ContentResponse
import kr.co.allabex.allabex.api.model.DialogInfo
import kr.co.allabex.allabex.api.model.FraudContent
import kr.co.allabex.allabex.api.model.PremiumDialogInfo
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.data.repositories.FraudCertRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.comment.list.BaseCommentViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class FraudDetailViewModel(
    val tokenRepository: TokenRepository,
    val userRepository: UserRepository,
    val fraudSearchRepository: FraudSearchRepository,
    val commentRepository: CommentRepository,
    private val articleRepository: ArticleRepository,
    val fraudCertRepository: FraudCertRepository
) : BaseCommentViewModel(commentRepository, userRepository) {
    var fraudInfo: FraudContent? = null
    var searchKey: String? = null
    val initialFlag: Boolean? = false
    private val _fraudDetail = MutableLiveData<FraudReadContent>()
    val fraudDetail: LiveData<FraudReadContent> = _fraudDetail
    val fraudDetailSource get() = _fraudDetail
    /**
     * Carries the decoded safe-call number as a String, or null when the call is refused or
     * decoding throws. The Event<*> type lets the null case be posted through the same field.
     */
    val decodedContent = MutableLiveData<Event<*>>()
    val safeCallEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Set only when a safe call is refused with needAdviewBit 1, just before safeCallEvent fires,
     * so observers of that event can read it.
     */
    var safeCallData: PremiumDialogInfo? = null
    val articleResult = MutableLiveData<Event<Boolean>>()
    val articleDeletedEvent = MutableLiveData<Event<Boolean>>()
    val userResult: MutableLiveData<Event<DialogInfo>> = MutableLiveData<Event<DialogInfo>>()
    val targetUserResult: MutableLiveData<Event<DialogInfo>> =
        MutableLiveData<Event<DialogInfo>>()
    val loadingState = MutableLiveData<Boolean>()
    val titleEvent = MutableLiveData<Event<String>>()
    val urlEvent = MutableLiveData<Event<String>>()
    val messageEvent = MutableLiveData<Event<String>>()


    /**
     * Null when no detail is loaded or the detail has no writerInfo.
     */
    fun getWriterId(): Int? {
        return this.fraudDetail.value?.writerInfo?.let {
            it.memberUid
        }
    }

    fun isWriterMe(): Boolean {
        val writerUid = fraudDetail.value?.writerInfo?.memberUid
        // A writer uid of -1 never counts as the current user, even if the repository also reports
        // -1. A null uid, meaning no detail is loaded, falls through to the comparison.
        if (writerUid == -1) {
            return false
        } else {
            return writerUid == userRepository.getMemberUid()
        }

    }

    /**
     * Requests a temporary number for reaching userId about the loaded report. The report uid
     * passed is null if no detail has been loaded yet.
     */
    fun requestSafeCall(userId: Int) {
        showProgress(ProgressDialogModel(isCancelable = false))
        fraudSearchRepository.fetchSafeCall(
            fraudDetail.value?.uid,
            "call",
            userId
        ).subscribe({
            resetProgress()
            if (it != null) {
                it.decodedMsg?.let { msg ->
                    showMessage(msg)
                }
                if (it.resultCode == 1) {
                    // A success with empty content posts nothing to decodedContent, so observers
                    // get no event at all in that case.
                    if (!it.content.isNullOrEmpty()) {
                        try {
                            Timber.d(
                                "onFetchSafeCall result content : %s",
                                ArticleUtils.decodeArticle(it.content)
                            )
                            // The decrypted content holds the temp number as Base64
                            val data = gson.fromJson(ArticleUtils.decodeArticle(it.content, null), ContentResponse::class.java)
                            // The decrypted text is parsed as ContentResponse, and its tempNumber
                            // is turned from Base64 into a String. A failure anywhere in this
                            // chain lands in the catch below and posts null instead.
                            decodedContent.postValue(Event(String(Base64.decode(data.tempNumber, Base64.DEFAULT))))
                        } catch (e: Exception) {
                            Timber.e(e)
                            decodedContent.postValue(Event(null))
                        }
                    }
                } else {
                    // needAdviewBit 1 stores the premium dialog info and raises safeCallEvent
                    // before the null result is posted. Any other value only posts null.
                    if (it.needAdviewBit == 1) {
                        safeCallData = it.premiumDialogInfo
                        safeCallEvent.postValue(Event(true))
                    }
                    decodedContent.postValue(Event(null))
                }
            }
        }, {
            handleError(it)
        })
    }



    fun deleteArticle() {
        postCancelProgress(
            ProgressDialogModel(
                msg = "처리중입니다.",
                isCancelable = false
            )
        )
        // parentCommentId serves as the id of the article to delete.
        articleRepository.fetchArticleDelete(parentCommentId).subscribe({
            resetProgress()
            if (it != null) {
                it.decodedMsg?.let { msg ->
                    showMessage(msg)
                }
                if (it.resultCode == 1) {
                    articleDeletedEvent.postValue(Event(true))
                    // A targetType of "nomanners" gets the deleted toast, and any other value gets
                    // the hidden toast.
                    if ("nomanners" == targetType) {
                        showMessageRes(R.string.toast_article_fraud_deleted)
                    } else {
                        showMessageRes(R.string.toast_article_fraud_hidden)
                    }
                }
            }
        }, {
            handleError(it)
        })
    }


    fun fetchFraudRead() {
        progressVisibleLiveData.postValue(true)
        errorLiveData.postValue(false)
        fraudSearchRepository.fetchFraudRead(parentCommentId, searchKey)
            .subscribe({
                // Posted, as the reply arrives on an IO thread. The detail is stored even when the
                // result code is not 1.
                _fraudDetail.postValue(it.fraudList)
                errorLiveData.postValue(false)
                progressVisibleLiveData.postValue(false)
                // A missing fraudList counts as -1, so it also raises the error mask. The error
                // flag is cleared first and then set, so observers may see false followed by true.
                if ((it.fraudList?.resultCode ?: -1) != 1) {
                    errorLiveData.postValue(true)
                }
                // reload runs after every reply that reaches this handler, whether or not the
                // result code was 1.
                reload()
            }, {
                handleError(it)
            })
    }

    /**
     * Collects each attached file's fileUrl in list order, with an empty string standing in for a
     * missing url. Returns an empty list when no detail or file list is loaded.
     */
    fun getTagNames(): ArrayList<String> {
        return fraudDetail.value?.fileInfoList?.mapTo(ArrayList()) {
            it.fileUrl ?: ""
        } ?: arrayListOf()
    }
}
