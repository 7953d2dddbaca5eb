/*
 * Request body, built for Gson, that sends a user's profile fields: type, contact details, names,
 * an image reference, user id and a marketing-agreement int. It is not Parcelable, and only
 * hashCode and toString are overridden. Both of them list marketingAgreement last, although the
 * constructor places it before profileImg.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserProfileRequest(

	@field:Expose
	@field:SerializedName("type")
	val type: String? = null,

	@field:Expose
	@field:SerializedName("email")
	val email: String? = null,

	@field:Expose
	@field:SerializedName("nickname")
	val nickname: String? = null,

	@field:Expose
	@field:SerializedName("name")
	val name: String? = null,

	@field:Expose
	@field:SerializedName("phonenum")
	val phoneNum: String? = null,

	@field:Expose
	@field:SerializedName("marketing_agreement")
	val marketingAgreement: Int? = null,

	@field:Expose
	@field:SerializedName("profile_img")
	val profileImg: String? = null,

	@field:Expose
	@field:SerializedName("user_id")
	val userId: String? = null

) {
	// Hashes in the serialized field order, not the constructor order
	override fun hashCode(): Int {
		// Folds all eight properties that the generated equals compares, starting from 0 for a
		// null type and multiplying by 31 at each step, so equal requests hash alike.
		var result = type?.hashCode() ?: 0
		result = 31 * result + (email?.hashCode() ?: 0)
		result = 31 * result + (nickname?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (phoneNum?.hashCode() ?: 0)
		result = 31 * result + (profileImg?.hashCode() ?: 0)
		result = 31 * result + (userId?.hashCode() ?: 0)
		result = 31 * result + (marketingAgreement?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"Request(type=$type, email=$email, nickname=$nickname, name=$name, phonenum=$phoneNum, profile_img=$profileImg, user_id=$userId, marketing_agreement=$marketingAgreement)"
}
