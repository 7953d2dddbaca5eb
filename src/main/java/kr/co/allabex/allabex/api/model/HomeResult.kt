package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so a key missing from the response JSON leaves its
 * field null.
 */
data class HomeResult(
    @Expose @SerializedName("result_code") var resultCode: Int? = null,
    @Expose @SerializedName("content") var content: String? = null,
    @Expose @SerializedName("msg") var msg: String? = null,
    @Expose @SerializedName("need_verification") var needVerification: Boolean? = null,

    @Expose @SerializedName("member_point") var memberPoint: Int? = null,
    @Expose @SerializedName("permission_autosearch_msg_info") var permissionAutosearchMsgInfo: String? = null
) {
    /**
     * Labels use the JSON keys, so logged output matches the wire field names.
     */
    override fun toString(): String {
        return "Result(result_code=$resultCode, content=$content, msg=$msg, need_verification=$needVerification, " +
                "member_point=$memberPoint, permission_autosearch_msg_info=$permissionAutosearchMsgInfo)"
    }
}
