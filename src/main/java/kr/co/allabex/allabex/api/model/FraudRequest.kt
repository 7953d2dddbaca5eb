package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FraudRequest(
        @Expose
        @SerializedName("fraud_uid")
        val fraudUid: Int?
) {
        /**
         * The label reads Request, the same as SafeCallRequest's output.
         */
        override fun toString(): String = "Request(fraudUid=$fraudUid)"
}
