package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ArticleReadRequest
 *
 * @param uid
 * @param bbsId
 */
data class ArticleReadRequest(
    @Expose
    @SerializedName("bbsid")
    val bbsId: String?,
    @Expose
    @SerializedName("uid")
    val uid: Int
) {
    /**
     * Only uid is non-null here; bbsid may print as null.
     */
    override fun toString(): String {
        return "Request(bbsid=$bbsId, uid=$uid)"
    }
}
