/*
 * Declares comment operations: paged reading with an order, writing with optional files and Uri
 * attachments, deletion, detail reads, and one-line message writing and deletion, each returning a
 * Single.
 */
package kr.co.allabex.allabex.data.repositories

import android.net.Uri
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CommentResult

interface CommentRepository {

    fun fetchCommentRead(id: String, page: Int, dataOrder: Int): Single<CommentResult>

    /**
     * fileId defaults to null, but cmtUid is a required non-null list of Uri, so callers with no
     * attachments must still pass a list.
     */
    fun fetchCommentWrite(
        id: String,
        isAnonymous: Int?,
        uid: Int?,
        content: String,
        fileId: ArrayList<Int>? = null,
        dataOrder: Int?,
        cmtUid: ArrayList<Uri>,
    ): Single<ApiResult>

    fun fetchCommentDelete(amId: String, isTypeDel: Int): Single<ApiResult>

    fun fetchCommentReadDetail(id: Int?, amId: Int?): Single<ApiResult>

    fun fetchOneLineWrite(
        articleId: String,
        senderId: Int?,
        msgType: Int?,
        ctId: Int?,
        content: String,
        isAnonymous: Int?,
    ): Single<ApiResult>

    fun fetchOneLineDelete(senderId: String, msgType: Int?, ctId: Int?, amId: Int?): Single<ApiResult>

}
