/*
 * Loads the replies to one comment page by page and exposes them as LiveData for the detail
 * screen. loadComments fetches the current page for commentUid and handles the result on the main
 * thread. It decodes the content and parses the first CommentContent. On page 1 it puts the
 * comment itself ahead of its replies, drops hidden rows, appends the rest to currentComments and
 * posts that list. page and lastPageReached control which page is fetched next; a caller reloads
 * by setting page to 1 and lastPageReached to false. A result code other than 1 posts finishEvent.
 */
package kr.co.allabex.allabex.ui.comment.detail

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CommentContent
import kr.co.allabex.allabex.api.model.CommentType
import kr.co.allabex.allabex.api.model.OnelineInfo
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentDetailViewModel constructor(
        val commentRepository: CommentRepository,
        private val userRepository: UserRepository
) : BaseViewModel() {

    var bbsId: String? = null
    var articleUid: Int? = null
    /**
     * Passed as is to fetchCommentReadDetail; the screen sets it from the launching Intent before
     * the first load.
     */
    var commentUid: Int? = null
    /**
     * Taken from the comment's writer on page 1 only.
     */
    var ownerUid: Int? = null
    /**
     * Once true, loadComments returns without fetching. Set by an empty response or by a page with
     * fewer than 20 replies.
     */
    var lastPageReached = false

    private val gson = Gson()
    /**
     * The next page to request, starting at 1.
     */
    var page = 1
    val mutableComments = MutableLiveData<ArrayList<OnelineInfo>>()
    /**
     * comments and mutableComments are the same LiveData. Each post hands it the currentComments
     * instance itself, so the posted value is that one list, mutated in place.
     */
    val comments = mutableComments
    val currentComments = ArrayList<OnelineInfo>()

    val sendEvent = MutableLiveData<Event<Boolean>>()
    val finishEvent = MutableLiveData<Event<Boolean>>()

    fun loadComments() {

        if (lastPageReached) {
            Timber.d("마지막 페이지임, %s", (page - 1).toString())
            return
        }

        commentRepository.fetchCommentReadDetail(commentUid, page)
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe({ result: ApiResult? ->
                    when (result?.resultCode) {
                        // Only result code 1 is treated as data. A null result or any other code
                        // falls through to the else branch and finishes the screen.
                        1 -> {
                            try {
                                val content = result!!.content
                                // Empty content marks the last page without advancing page or
                                // posting a list.
                                if (content.isNullOrEmpty()) {
                                    lastPageReached = true
                                    return@subscribe
                                }

                                val newOnelineList = ArrayList<OnelineInfo>()

                                val decodedJson =
                                        ApiUtils.decodeArticle(content, "onCommentReadDetail")

                                // Only the first array element is used; an empty array throws here
                                // and is caught below, leaving the list as it was.
                                val response = gson.fromJson(
                                        decodedJson,
                                        Array<CommentContent>::class.java).asList()[0]
                                val skippedOnelineList = ArrayList<OnelineInfo>()

                                // Write info is comment info
                                if (page == 1) {
                                    response.commentInfo?.let { commentInfo ->
                                        ownerUid = commentInfo.writerInfo?.memberUid
                                        // on the first page the comment itself is inserted before its replies
                                        skippedOnelineList.add(commentInfo.toComment())
                                    }
                                }

                                response.onelineInfoList?.let {
                                    skippedOnelineList.addAll(it)
                                }

                                // The elvis is evaluated before the comparison, so a null reply
                                // list counts as 0. For example, 20 replies lead to another
                                // request, while 7 replies end paging. The page-1 comment is not
                                // part of this count.
                                if (response.onelineInfoList?.size ?: 0 < 20) {
                                    lastPageReached = true
                                }

                                // Rows with any hidden value other than 0 are dropped, but they
                                // still count toward advancing the page.
                                skippedOnelineList.forEach { classicOnelineInfo ->
                                    if (classicOnelineInfo.hidden == 0) {
                                        newOnelineList.add(classicOnelineInfo)
                                    }
                                }
                                val currentPage = page
                                val classicCurrentList = currentComments

                                // On page 1, earlier rows are cleared so that a reload replaces
                                // the list and does not append to it.
                                if (currentPage == 1 && classicCurrentList.size > 0) {
                                    Timber.d("clear current list")
                                    classicCurrentList.clear()
                                } else {
                                    Timber.d("not clear current list, $page, ${classicCurrentList.size}")
                                }

                                // the page only advances when this page returned items
                                if (skippedOnelineList.isNotEmpty()) {
                                    // Example: page 1 holding only the comment and no replies
                                    // gives one row, so page becomes 2 and lastPageReached is set.
                                    page += 1
                                }

                                Timber.d("new list size : ${skippedOnelineList.size}, next page : %s", page)
                                classicCurrentList.addAll(newOnelineList)

                                Timber.d("currentCommnetlist size : ${classicCurrentList.size}, currentCommentList : $classicCurrentList")
                                mutableComments.postValue(classicCurrentList)
                            } catch (e: Exception) {
                                // Decode and parse failures are only logged; page, lastPageReached
                                // and the list keep their values.
                                Timber.e(e)
                            }
                        }

                        else -> {
                            finishEvent.postValue(Event(true))
                        }
                    }
                }, { error: Throwable ->
                    Timber.e(error)
                })
    }

    /**
     * Returns the file URLs of row 0 when that row is a COMMENT, with a null URL mapped to an
     * empty string. In every other case, including no rows, it returns an empty list.
     */
    fun getTagNames(): ArrayList<String> {
        return getComment(0)?.run {
            if (viewType == CommentType.COMMENT) fileInfoList?.map { info -> info.fileUrl ?: "" } else null
        }?.let {
            ArrayList(it)
        } ?: ArrayList()
    }

    /**
     * Returns null only before any list is posted; position must lie within the posted list.
     */
    fun getComment(position: Int): OnelineInfo? {
        return comments.value?.get(position)
    }
}
