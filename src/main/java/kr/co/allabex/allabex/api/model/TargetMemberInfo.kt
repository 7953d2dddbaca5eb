/*
 * Describes another member's profile as Gson reads it from JSON. There is no constructor argument,
 * so every field starts null and is set only by Gson through reflection. The private setters stop
 * other code from changing the fields, and memberPhoto and memberMsg have no public getter at all.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @property memberType		멤버유형
 * @property memberNic		멤버 닉네임
 * @property memberPhoto	멤버 프로필 사진
 * @property memberMsg		상태 메시지
 * @property blockedUser		차단된 사용자 여부
 */
class TargetMemberInfo {
	@Expose
	@SerializedName("member_type")
	var memberType: String? = null
		private set

	@Expose
	@SerializedName("member_nic")
	var memberNic: String? = null
		private set

	@Expose
	@SerializedName("member_photo")
	private var memberPhoto: String? = null

	@Expose
	@SerializedName("member_msg")
	private var memberMsg: String? = null

	/**
	 * Stays null when is_blocked_user is absent or null in the JSON, and null is distinct from
	 * false.
	 */
	@Expose
	@SerializedName("is_blocked_user")
	var blockedUser: Boolean? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TargetMemberInfo) return false

		if (memberType != other.memberType) return false
		if (memberNic != other.memberNic) return false
		if (memberPhoto != other.memberPhoto) return false
		if (memberMsg != other.memberMsg) return false
		if (blockedUser != other.blockedUser) return false

		return true
	}

	override fun hashCode(): Int {
		var result = memberType?.hashCode() ?: 0
		result = 31 * result + (memberNic?.hashCode() ?: 0)
		result = 31 * result + (memberPhoto?.hashCode() ?: 0)
		result = 31 * result + (memberMsg?.hashCode() ?: 0)
		result = 31 * result + (blockedUser?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TargetMemberuidInfo(member_type=$memberType, member_nic=$memberNic, member_photo=$memberPhoto, member_msg=$memberMsg, is_blocked_user=$blockedUser)"
	}
}
