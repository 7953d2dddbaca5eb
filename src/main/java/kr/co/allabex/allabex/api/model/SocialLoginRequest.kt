package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The social account that MemberOauthConnect.php maps to a member (UserRepository
 * .fetchMemberCheckSocial). Null fields are left out of the JSON. loginType is 1 when the user
 * agreed to marketing messages.
 */
data class SocialLoginRequest(
    @Expose @SerializedName("social_type") val socialType: String?,
    @Expose @SerializedName("social_id") val socialId: String?,
    @Expose @SerializedName("email") val email: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("nic") val nic: String?,
    @Expose @SerializedName("phone") val phone: String?,
    @Expose @SerializedName("photo") val photo: String?,
    @Expose @SerializedName("login_type") val loginType: Int?,
)
