/*
 * Carries a request body whose two optional integer codes Gson writes under deny_agree and
 * out_reason. Both fields are private, so the values are only read back through serialization,
 * equals, hashCode and toString.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @property outReason			탈퇴사유 정보
 */
class DenyRequest(
    @SerializedName("deny_agree")
    @Expose
    private val denyAgree: Int?,

    @SerializedName("out_reason")
    @Expose
    private val outReason: Int?

) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DenyRequest) return false

		if (denyAgree != other.denyAgree) return false
		if (outReason != other.outReason) return false

		return true
	}

	override fun hashCode(): Int {
		var result = denyAgree?.hashCode() ?: 0
		result = 31 * result + (outReason?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "Request(deny_agree=$denyAgree, out_reason=$outReason)"
	}
}
