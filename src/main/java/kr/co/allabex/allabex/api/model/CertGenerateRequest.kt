package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** 인자 예시 : {"fraud_uid":0} */
data class CertGenerateRequest(
    @Expose @SerializedName("fraud_uid") val fraudUid: Int?
) {
    /**
     * Labels the field fraudUid, not by its JSON name fraud_uid.
     */
    override fun toString(): String {
        return "Request(fraudUid=$fraudUid)"
    }
}
