/*
 * Models a comment response that Gson parses into mutable, nullable fields. It adds two display
 * helpers: a comment count with thousands separators, and a Base64-decoded message.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import kr.co.allabex.allabex.api.ArticleUtils

/**
 * CommentResult
 *
 * @parem result_code
 * @parem content
 * @parem msg
 * @parem comment_write_enable_bit
 * @parem comment_count_all
 */
data class CommentResult(
    @Expose
    @SerializedName("result_code")
    var resultCode: Int?,
    @Expose
    @SerializedName("content")
    var content: String?,
    @Expose
    @SerializedName("msg")
    var msg: String?,
    @Expose
    @SerializedName("comment_write_enable_bit")
    var commentWriteEnableBit: Int?,
    @Expose
    @SerializedName("comment_count_all")
    var commentCountAll: Int?,
) {
    /**
     * The value is recomputed on each read. For example, 12345 gives "12,345", with the grouping
     * symbol taken from the default locale, and a null count gives an empty string.
     */
    val formattedCommentCount: String
        get() {
            commentCountAll?.let {
                val formatter = DecimalFormat("#,###")
                return formatter.format(it)
            } ?: return ""
        }

    /**
     * Decoding is delegated to ArticleUtils.helper, and the raw msg field is left unchanged.
     */
    fun getDecodedMsg(): String? {
        return ArticleUtils.helper.decodeBase64(msg)
    }

    override fun toString(): String {
        return "Result(result_code=$resultCode, content=$content, msg=$msg, " +
            "comment_write_enable_bit=$commentWriteEnableBit, comment_count_all=$commentCountAll)"
    }
}
