/*
 * Immutable Gson request body with an integer under paper_by_mbruid and the message text under
 * paper_msg, both nullable. toString prints the same keys.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ## 쪽지보내기요청
입력 PaperRequest
 *
 * @parem paper_by_mbruid
 * @parem paper_msg
 */
data class PaperRequest(
    @Expose
    @SerializedName("paper_by_mbruid")
    val paperByMbruid: Int?,
    @Expose
    @SerializedName("paper_msg")
    val paperMsg: String?,
) {
    override fun toString(): String {
        return "Request(paper_by_mbruid=$paperByMbruid, paper_msg=$paperMsg)"
    }
}
