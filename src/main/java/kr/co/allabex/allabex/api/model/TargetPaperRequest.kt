/*
 * Carries a target member id and a paper id as a Gson-serialized request body under the annotated
 * JSON keys, with value equality over both ids.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TargetPaperRequest(

    @SerializedName("target_memberuid")
    @Expose
    private val targetMemberUid: Int?,

    @SerializedName("paper_uid")
    @Expose
    private val paperUid: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetPaperRequest) return false

        if (targetMemberUid != other.targetMemberUid) return false
        if (paperUid != other.paperUid) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id counts as 0, so (3, 5) hashes to 31 * 3 + 5 = 98, and equal requests always
        // share a hash.
        var result = targetMemberUid ?: 0
        result = 31 * result + (paperUid ?: 0)
        return result
    }

    override fun toString(): String {
        return "Request(target_memberuid=$targetMemberUid, paper_uid=$paperUid)"
    }
}
