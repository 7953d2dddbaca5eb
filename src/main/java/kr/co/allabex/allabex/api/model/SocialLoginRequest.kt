package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The social account that MemberOauthConnect.php maps to a member (UserRepository
 * .fetchMemberCheckSocial). Null fields are left out of the JSON.
 */
data class SocialLoginRequest(
    @Expose @SerializedName("social_type") val socialType: String?,
    @Expose @SerializedName("social_id") val socialId: String?,
    @Expose @SerializedName("email") val email: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("oauth_token") val oauthToken: String?,
    @Expose @SerializedName("uid") val uid: Int?,
    @Expose @SerializedName("phone_uuid") val deviceUuid: String?,
    @Expose @SerializedName("push_token") val pushToken: String?,
)
