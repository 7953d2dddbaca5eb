/*
 * Wraps the oauth_token value Gson reads from a response, and toString prints it under its JSON
 * key.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OAuthTokenContent(
        @SerializedName("oauth_token") @Expose
        val oauthToken: String? = null
) {
        override fun toString() = "Content(oauth_token=$oauthToken)"
}
