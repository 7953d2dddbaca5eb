/*
 * Keeps a paged, flattened list of comments and their one-line replies for one target, and runs
 * delete, block and reload actions through the repositories. `loadComments` fetches a page and
 * appends each visible comment, followed by its converted replies, to `commentList`, then
 * publishes that same list instance through `comments`. `isLoading` and `isLastPage` gate further
 * requests, and `page` advances only on a non-empty successful page. Delete results pass through
 * `onCommentResult`, which on success calls `reload` to clear state and fetch page 1 again.
 * `handleError` releases the loading and progress state so a later load can proceed.
 */
package kr.co.allabex.allabex.ui.comment.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CommentType
import kr.co.allabex.allabex.api.model.Post
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.attachImage.AttachImageViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable

open class BaseCommentViewModel(private val commentRepository: CommentRepository,
    private val userRepository: UserRepository) : AttachImageViewModel() {
    val gson: Gson
    var targetType: String? = null
    /**
     * Sent as the parent id for comment reads and one-line deletes; stays -1 unless a caller sets
     * it.
     */
    var parentCommentId = -1
    protected val commentsLiveData: MutableLiveData<ArrayList<Post>> = MutableLiveData()
    val comments: LiveData<ArrayList<Post>> = commentsLiveData
    /**
     * Accumulates across pages and is posted as the same instance each time, so observers hold the
     * list that later pages append into and `reload` clears.
     */
    protected var commentList: ArrayList<Post> = arrayListOf()
    val messageLiveData2: MutableLiveData<String> = MutableLiveData()
    val messageAlias: LiveData<String> = messageLiveData2

    val resultEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val actionFlagLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val completeFlagLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val progressVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val emptyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val hasMoreLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var isLoading = false
        private set
    var isLastPage = false
        private set
    var page = 1
        private set
    private var loadDisposable: Disposable? = null

    /**
     * `position` indexes the flattened list, which includes reply rows; an out-of-range position
     * throws from `ArrayList.get`.
     */
    fun deleteComment(position: Int) {
        val uid = comments.value?.get(position)?.uid

        if (uid != null) {
            showProgress(ProgressDialogModel(false, "댓글 삭제 중", null, false))
            // The scheduler posts each callback to the main looper's Handler, so result and error
            // handling run on the UI thread.
            commentRepository.fetchCommentDelete(targetType.orEmpty(), uid)
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe({ onCommentResult(this, it) }, { handleError(it) })
        } else {
            showMessage("댓글 uid를 찾을 수 없습니다.")
        }
    }

    fun deleteOneLine(position: Int) {
        val post = comments.value?.get(position)

        if (post != null) {
            showProgress(ProgressDialogModel(false, "답글 삭제 중", null, false))
            commentRepository
                .fetchOneLineDelete(targetType.orEmpty(),
                    parentCommentId,
                    post.commentUid,
                    post.uid)
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe({ onCommentResult(this, it) }, { handleError(it) })
        } else {
            showMessage("답글을 찾을 수 없습니다.")
        }
    }

    fun loadComments() {
        if (isLastPage) {
            Timber.d("마지막 페이지임, %s", page - 1)
            return
        }
        if (this.isLoading) {
            Timber.d("이미 로딩중이라 댓글 요청하지 않음")
            return
        }
        this.isLoading = true
        // These board types share the "cheat" comment board
        val targetType = when (this.targetType) {
            "cheat_game", "fraud_crypto", "nomanners" -> "cheat"
            else -> this.targetType
        }
        // Kept so `reload` can dispose a request still in flight.
        loadDisposable = commentRepository
            .fetchCommentRead(targetType.orEmpty(), parentCommentId, page)
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe({ result ->
                if (result != null) {
                    result.getDecodedMsg()?.let { showMessage(it) }

                    // The count text is posted whatever the result code.
                    messageLiveData2.postValue(result.formattedCommentCount)
                    val newItems = arrayListOf<Post>()
                    if (result.resultCode == 1) {
                        // A successful response with no content ends paging.
                        if (result.content.isNullOrEmpty()) {
                            isLastPage = true
                        } else {
                            val comment = gson.fromJson(
                                ArticleUtils.helper.decodeArticle(result.content, "onCommentRead"),
                                Array<Post>::class.java)
                                .toList()
                            // A page shorter than 20 is the last one. For example, 12 comments set
                            // `isLastPage`, while exactly 20 allow one more request, which may
                            // come back empty.
                            if (comment.size < 20) isLastPage = true
                            comment.forEach commentParent@{ parent ->
                                if (parent.hidden != 0) return@commentParent
                                parent.viewType = CommentType.COMMENT
                                newItems.add(parent)
                                // Replies are added right after their parent. A comment at index i
                                // is therefore followed by its replies at i+1 onward, which the
                                // position-based methods rely on.
                                val onelinePostList =
                                    parent.onelines?.map { it.toPost(parent.writerInfo?.memberUid,
                                        parent.uid) }?.toList()
                                        .orEmpty()
                                newItems.addAll(onelinePostList)
                            }
                            commentList.addAll(newItems)
                        }
                    }
                    Timber.d("loaded page : $page, next page " + (page + 1))
                    // The page advances only when this response returned content.
                    if (result.resultCode == 1 && !result.content.isNullOrEmpty()) page += 1
                    // Posted even when nothing was appended, so observers still receive an update.
                    commentsLiveData.postValue(commentList)
                    val isWritable = result.commentWriteEnableBit
                    val hasMore = hasMoreLiveData
                    // `hasMoreLiveData` follows `commentWriteEnableBit`, not `isLastPage`.
                    if (isWritable == 1) {
                        hasMore.postValue(true)
                    } else {
                        hasMore.postValue(false)
                    }
                    // The empty state is shown only when there are no rows and writing is enabled.
                    // For example, 0 rows with a bit of 0 posts false.
                    if (commentList.size == 0 && isWritable == 1) {
                        emptyLiveData.postValue(true)
                    } else {
                        emptyLiveData.postValue(false)
                    }
                }
                // Cleared even for a null result, so the next call is not blocked.
                isLoading = false
            }, { err -> handleError(err) })
    }

    /**
     * Both branches send the same request and differ only in the consumers that handle its
     * outcome.
     */
    fun requestBlock(isBlock: Boolean, memberUid: Int?) {
        showProgress(ProgressDialogModel(true, "처리중입니다.", null, false))

        if (isBlock) {
            userRepository
                .fetchBlockRequest(memberUid)
                .subscribe(CommentPostSuccessConsumer(this), CommentPostErrorConsumer(this))
        } else {
            userRepository
                .fetchBlockRequest(memberUid)
                .subscribe(CommentPostSuccessConsumerAlt(this),
                    CommentPostErrorConsumerAlt(this))
        }
    }

    fun requestFreeBlock(isBlock: Boolean, memberUid: Int?) {
        showProgress(ProgressDialogModel(false, null, null, false))
        if (isBlock) {
            userRepository
                .fetchBlockFreeRequest(memberUid)
                .subscribe(CommentPostSuccessConsumerB(this), CommentPostErrorConsumerB(this))
        } else {
            userRepository
                .fetchBlockFreeRequest(memberUid)
                .subscribe(CommentPostSuccessConsumerC(this), CommentPostErrorConsumerC(this))
        }
    }

    /**
     * `page` and `isLastPage` are left as they were, so a later `loadComments` retries the same
     * page. The empty state is forced only when nothing has been loaded yet.
     */
    fun handleError(err: Throwable) {
        Timber.e(err)
        resetProgress()
        progressVisibleLiveData.postValue(false)
        errorLiveData.postValue(true)
        if (commentList.size == 0) {
            emptyLiveData.postValue(true)
        }
        this.isLoading = false
    }

    fun getAttachmentCount(position: Int): Int {
        // Returns 0 when the row or its file list is missing.
        return comments.value?.get(position)?.fileInfoList?.size ?: 0
    }

    fun getAttachmentUrls(position: Int): ArrayList<String> {
        // A null `fileUrl` becomes an empty string, so the result size equals `getAttachmentCount`
        // for the same position.
        return arrayListOf<String>().also { urls ->
            comments.value?.get(position)?.fileInfoList?.map { it.fileUrl ?: "" }
                ?.let { urls.addAll(it) }
        }
    }

    /**
     * Paging resets before loading; a request still in flight is disposed so a fresh fetch is
     * issued.
     */
    fun reload() {
        loadDisposable?.dispose()
        // The disposed request never reaches its own reset, so the flag has to be cleared here or
        // `loadComments` would return early.
        isLoading = false
        isLastPage = false
        page = 1
        // Clearing in place also empties the list `comments` currently holds, before the new page
        // is posted.
        commentList.clear()
        loadComments()
    }

    fun getComment(position: Int) = comments.value?.get(position)

    fun isMyComment(position: Int): Boolean {
        val memberUid = comments.value?.get(position)?.writerInfo?.memberUid
        // The extra null check keeps a row with no writer from counting as mine when the current
        // member uid is also null.
        return memberUid == userRepository.getMemberUid() && userRepository.getMemberUid() != null
    }

    companion object {
        /**
         * Only result code 1 triggers a reload from page 1, which removes the deleted row; any
         * other code leaves the list unchanged.
         */
        private fun onCommentResult(model: BaseCommentViewModel, apiResult: ApiResult?) {
            model.resetProgress()
            apiResult?.let {
                it.decodedMsg?.let { message -> model.showMessage(message) }
                if (it.resultCode == 1) model.reload()
            }
        }
    }

    init {
        this.gson = Gson()
    }
}
