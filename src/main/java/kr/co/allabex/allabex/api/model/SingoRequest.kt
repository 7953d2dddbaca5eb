package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 신고 요청 데이터 모델
 */
data class SingoRequest(
    @Expose @SerializedName("singo_memberuid") val singoMemberUid: Int?,  // 신고자 ID
    @Expose @SerializedName("singo_uid") val singoUid: Int?,              // 신고 대상 ID
    @Expose @SerializedName("singo_content") val singoContent: String?,   // 신고 내용
    @Expose @SerializedName("singo_type") val singoType: String?          // 신고 유형
) {
    /**
     * Labelled Request, with the JSON keys sent for each field.
     */
    override fun toString(): String =
        "Request(singo_memberuid=$singoMemberUid, singo_uid=$singoUid, singo_content=$singoContent, singo_type=$singoType)"
}
