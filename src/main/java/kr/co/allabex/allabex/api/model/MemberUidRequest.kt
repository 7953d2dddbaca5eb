/*
 * Carries only the target member's uid, sent as JSON under uid; toString labels it Request.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 회원 uid 요청
 */
data class MemberUidRequest (
    /**
     * 대상 회원 uid
     */
    @SerializedName("uid")
    @Expose
    val uid: Int?
) {
    override fun toString(): String {
        return "Request(uid=$uid)"
    }
}
