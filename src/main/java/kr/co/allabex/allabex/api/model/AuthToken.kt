/*
 * Gson model for a token response; both exposed fields map to snake_case JSON keys and stay null
 * when the key is absent.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthToken (
    @Expose @SerializedName("oauth_token") var oauthToken: String? = null,
    @Expose @SerializedName("is_member_bit") var isMemberBit: Int? = null
) {
    override fun toString(): String {
        return "Content(oauth_token=$oauthToken, is_member_bit=$isMemberBit)"
    }
}
