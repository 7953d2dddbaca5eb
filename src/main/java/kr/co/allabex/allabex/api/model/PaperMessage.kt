package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson maps d_regis onto registeredDate. paperUid is the only var, and the rest are fixed after
 * parsing. contentBtnInfo stays null, not empty, when the key is missing.
 */
data class PaperMessage(
    @Expose @SerializedName("paper_uid") var paperUid: String? = null,
    @Expose @SerializedName("memberuid_receiver") val memberuidReceiver: Int? = null,
    @Expose @SerializedName("memberuid_sender") val memberuidSender: Int? = null,
    @Expose @SerializedName("content") val content: String? = null,
    @Expose @SerializedName("d_regis") val registeredDate: String? = null,
    @Expose @SerializedName("read_bit") val readBit: Int? = null,
    @Expose @SerializedName("target_member_photo") val targetMemberPhoto: String? = null,
    @Expose @SerializedName("content_btn_info") val contentBtnInfo: List<ContentBtnInfo>? = null,
    @Expose @SerializedName("target_member_type") val targetMemberType: String? = null,
) {
    /**
     * Prints JSON key names rather than property names, under the label PaperList.
     */
    override fun toString(): String {
        return "PaperList(paper_uid=$paperUid, memberuid_receiver=$memberuidReceiver, " +
            "memberuid_sender=$memberuidSender, content=$content, d_regis=$registeredDate, " +
            "read_bit=$readBit, target_member_photo=$targetMemberPhoto, content_btn_info=$contentBtnInfo, " +
            "target_member_type=$targetMemberType)"
    }
}
