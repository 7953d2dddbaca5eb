package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 사기신고 등록 요청 Model
 * @property fraudUid 사기신고할 대상의 uid
 * @property reasonUidList 사기신고 이유 다중 선택이 가능 (리스트로 전달)
 * @property reasonDetail 신고사유 상세 내용
 * @property userScript user's input data
 */
data class FraudReportRequest (
    @Expose @SerializedName("fraud_uid") private val fraudUid: Int?,
    @Expose @SerializedName("reason_uid_list") private val reasonUidList: List<Int>?,
    @Expose @SerializedName("reason_detail") private val reasonDetail: String?,
    @Expose @SerializedName("user_script") private val userScript: String?
) {
    /**
     * Replaces the generated data-class text and prints each value under its JSON key rather than
     * its property name.
     */
    override fun toString(): String {
        return "Request(fraud_uid=$fraudUid, reason_uid_list=$reasonUidList, reason_detail=$reasonDetail, user_script=$userScript)"
    }
}
