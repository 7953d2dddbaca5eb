/*
 * Bundles the sign-up fields into one JSON body, where some keys such as "pw" differ from the
 * Kotlin names. Every field is nullable, and Gson by default leaves null fields out of its output.
 * marketingAgreement and smsAuthUid are sent as numbers and the rest as strings.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpRequest(
        @Expose @SerializedName("tel2") val tel2: String?,
        @Expose @SerializedName("email") val email: String?,
        @Expose @SerializedName("name") val name: String?,
        @Expose @SerializedName("pw") val password: String?,
        @Expose @SerializedName("marketing_agreement") val marketingAgreement: Int?,
        @Expose @SerializedName("sms_auth_uid") val smsAuthUid: Int?,
        @Expose @SerializedName("sms_auth_num") val smsAuthNum: String?,
        @Expose @SerializedName("oauth_token") val oauthToken: String?
)
