/*
 * Gson model of the share response: a uid, the message and URL to share, and two result messages,
 * each nullable.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareContent(
    @Expose
    @SerializedName("uid")
    val uid: Int?,
    @Expose
    @SerializedName("share_msg")
    val shareMsg: String?,
    @Expose
    @SerializedName("share_url")
    val shareUrl: String?,
    @Expose
    @SerializedName("result_msg_center")
    val resultMsgCenter: String?,
    @Expose
    @SerializedName("result_msg_bottom")
    val resultMsgBottom: String?,
) {
    /**
     * Labels the first three fields by JSON key but the two result messages by property name.
     */
    override fun toString(): String =
        "Content(uid=$uid, share_msg=$shareMsg, share_url=$shareUrl, resultMsgCenter=$resultMsgCenter, resultMsgBottom=$resultMsgBottom)"
}
