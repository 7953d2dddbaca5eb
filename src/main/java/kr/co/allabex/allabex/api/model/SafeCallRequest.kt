package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SafeCallRequest(
    @Expose
    @SerializedName("uid")
    val uid: Int?,
    @Expose
    @SerializedName("ad_view_bit")
    val adViewBit: Int?,
    @Expose
    @SerializedName("request_fraud_call")
    val requestFraudCall: String?
) {
    /**
     * The label reads Request, not SafeCallRequest, and uses the JSON key names instead of the property
     * names.
     */
    override fun toString(): String =
        "Request(uid=$uid, ad_view_bit=$adViewBit, request_fraud_call=$requestFraudCall)"
}
