package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the response stays null and a no-argument
 * constructor exists.
 */
data class MemberCheckResult(
	@Expose
	@SerializedName("result_code")
    var resultCode:Int? = null,
	@Expose
	@SerializedName("content")
    var content:String? = null,
	@Expose
	@SerializedName("msg")
    var msg:String? = null,
	@Expose
	@SerializedName("push_token")
    var pushToken:String? = null,
	@Expose
	@SerializedName("allow_fraud_call")
    var allowFraudCall:Boolean? = null,
	@Expose
	@SerializedName("log_penalty_bit")
    var logPenaltyBit:Int? = null,
	@Expose
	@SerializedName("log_penalty_msg")
    var logPenaltyMsg:String? = null) {
	/**
	 * Labelled "Result" and printed with JSON key names.
	 */
	override fun toString() = "Result(result_code=$resultCode, content=$content, msg=$msg, push_token=$pushToken, allow_fraud_call=$allowFraudCall, log_penalty_bit=$logPenaltyBit, log_penalty_msg=$logPenaltyMsg)"
}
