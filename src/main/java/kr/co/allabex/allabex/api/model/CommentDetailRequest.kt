package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sends pageIndex under the JSON key "p".
 */
data class CommentDetailRequest(
    @Expose
    @SerializedName("uid")
    val uid: Int?,
    @Expose
    @SerializedName("p")
    val pageIndex: Int?
) {
    override fun toString(): String {
        return "Request(uid=$uid, p=$pageIndex)"
    }
}
