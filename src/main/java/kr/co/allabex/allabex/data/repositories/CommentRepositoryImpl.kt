package kr.co.allabex.allabex.data.repositories

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ArticleCommentRequest
import kr.co.allabex.allabex.api.model.CommentReadRequest
import kr.co.allabex.allabex.api.model.CommentRequest
import kr.co.allabex.allabex.api.model.CommentResult
import kr.co.allabex.allabex.api.model.CommentDetailRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Comments and their one-line replies. Parameter names follow CommentRepository; what each one
 * carries (board id, article uid, comment uid, ...) is given at each request.
 */
class CommentRepositoryImpl(
    private val api: AllaBexApi
) : CommentRepository {

    private fun encode(request: Any): String =
        Base64.encodeToString(Gson().toJson(request).toByteArray(Charsets.UTF_8), Base64.DEFAULT)

    // id = board id, page = article uid, dataOrder = page number
    override fun fetchCommentRead(id: String, page: Int, dataOrder: Int): Single<CommentResult> =
        api.readComment(encode(CommentReadRequest(id, page, dataOrder))).subscribeOn(Schedulers.io())

    // id = board id, isAnonymous = article uid, uid = parent member, dataOrder = comment uid when
    // editing, cmtUid = new images. fileId (images already on the server) is kept by the server.
    override fun fetchCommentWrite(
        id: String,
        isAnonymous: Int?,
        uid: Int?,
        content: String,
        fileId: ArrayList<Int>?,
        dataOrder: Int?,
        cmtUid: ArrayList<Uri>,
    ): Single<ApiResult> {
        val encodedRequest = encode(CommentRequest(id, isAnonymous, dataOrder, uid, content, null))
        if (cmtUid.isEmpty()) return api.writeComment(encodedRequest).subscribeOn(Schedulers.io())

        // Multipart: a "contents" text part plus one "upfile[]" part per image, as for articles.
        val requestMap = HashMap<String, RequestBody>()
        requestMap["contents"] = encodedRequest.toRequestBody("text/plain".toMediaType())
        val context = App.getInstance().appContext
        val tempFiles = ArrayList<File>()
        cmtUid.forEachIndexed { index, uri ->
            context.contentResolver.openInputStream(uri)?.use { input ->
                val file = File.createTempFile("comment_$index", null, context.cacheDir)
                tempFiles.add(file)
                FileOutputStream(file).use { output -> input.copyTo(output) }
                Timber.d("comment image $index size : ${file.length()}")
                requestMap["upfile[]\"; filename=\"image_$index.png"] = file.asRequestBody("image/*".toMediaType())
            }
        }
        return api.uploadComment(requestMap).subscribeOn(Schedulers.io())
            .doFinally { tempFiles.forEach { it.delete() } }
    }

    // amId = board id, isTypeDel = comment uid
    override fun fetchCommentDelete(amId: String, isTypeDel: Int): Single<ApiResult> =
        api.deleteComment(encode(ArticleCommentRequest(amId, null, isTypeDel, null))).subscribeOn(Schedulers.io())

    // id = comment uid, amId = page number
    override fun fetchCommentReadDetail(id: Int?, amId: Int?): Single<ApiResult> =
        api.readCommentDetail(encode(CommentDetailRequest(id, amId))).subscribeOn(Schedulers.io())

    // articleId = board id, senderId = article uid, msgType = comment uid, ctId = parent member,
    // isAnonymous = one-line uid when editing
    override fun fetchOneLineWrite(
        articleId: String,
        senderId: Int?,
        msgType: Int?,
        ctId: Int?,
        content: String,
        isAnonymous: Int?,
    ): Single<ApiResult> =
        api.writeOneline(encode(CommentRequest(articleId, senderId, msgType, ctId, content, isAnonymous)))
            .subscribeOn(Schedulers.io())

    // senderId = board id, msgType = article uid, ctId = comment uid, amId = one-line uid
    override fun fetchOneLineDelete(senderId: String, msgType: Int?, ctId: Int?, amId: Int?): Single<ApiResult> =
        api.deleteOneline(encode(ArticleCommentRequest(senderId, msgType, ctId, amId))).subscribeOn(Schedulers.io())
}
