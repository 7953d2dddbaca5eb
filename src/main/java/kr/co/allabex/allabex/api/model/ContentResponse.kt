/*
 * Holds a server reply that Gson fills by reflection from keys such as temp_number and my_point.
 * Only tempNumber can be read from outside, and even it has a private setter. The other four
 * fields are reached only through equals, hashCode and toString.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentResponse {

    @SerializedName("uid")
    @Expose
    private var uid: Int? = null

    @SerializedName("msg")
    @Expose
    private var msg: String? = null

    @SerializedName("temp_number")
    @Expose
    var tempNumber: String? = null
        /**
         * The private setter does not stop Gson, which writes the backing field directly.
         */
        private set

    @SerializedName("allow_fraud_call")
    @Expose
    private var allowFraudCall: Boolean? = null

    @SerializedName("my_point")
    @Expose
    private var myPoint: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentResponse) return false
        if (uid != other.uid) return false
        if (msg != other.msg) return false
        if (tempNumber != other.tempNumber) return false
        if (allowFraudCall != other.allowFraudCall) return false
        if (myPoint != other.myPoint) return false
        return true
    }

    override fun hashCode(): Int {
        // A null uid contributes 0 here, as do the other null fields below.
        var result = uid.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (tempNumber?.hashCode() ?: 0)
        result = 31 * result + (allowFraudCall?.hashCode() ?: 0)
        result = 31 * result + (myPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(uid=$uid, msg=$msg, temp_number=$tempNumber, allow_fraud_call=$allowFraudCall, my_point=$myPoint)"
    }


}
