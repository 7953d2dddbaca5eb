/*
 * Reads a result_code, seqno and msg from a JSON reply. All three can be read from outside, but
 * only Gson sets them, through reflection. equals and hashCode cover all three, so two replies
 * with the same values compare equal.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SequenceResult {
    @SerializedName("result_code")
    @Expose
    var resultCode: Int? = null
        private set

    @SerializedName("seqno")
    @Expose
    var seqno: String? = null
        private set

    @SerializedName("msg")
    @Expose
    var msg: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SequenceResult) return false
        if (resultCode != other.resultCode) return false
        if (seqno != other.seqno) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        // A null resultCode adds 0 to the hash instead of throwing.
        var result = resultCode.hashCode()
        result = 31 * result + (seqno?.hashCode() ?: 0)
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Result(result_code=$resultCode, seqno=$seqno, msg=$msg)"
    }


}
