package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 사기 정보 상세 요청
 */
data class FraudScriptRequest (
    /**
     * 대상 fraud uid
     */
    @SerializedName("fraud_uid")
    @Expose
    val fraudUid: Int?
) {
    /**
     * The label is the serialized key fraud_uid rather than fraudUid.
     */
    override fun toString(): String {
        return "Request(fraud_uid=$fraudUid)"
    }
}
