/*
 * Gson request body pairing a phone number with a member key and a phone UUID; all three default
 * to null, and toString prints them under their JSON names.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemberPhoneRequest(

	@field:Expose
	@field:SerializedName("phone_num")
	val phoneNum: String? = null,

	@field:Expose
	@field:SerializedName("member_key")
	val memberKey: String? = null,

	@field:Expose
	@field:SerializedName("phone_uuid")
	val phoneUuid: String? = null

) {
	override fun toString(): String = "Request(phone_num=$phoneNum, member_key=$memberKey, phone_uuid=$phoneUuid)"
}
