/*
 * Request body carrying one nullable push token, which Gson serializes under the push_token key.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushTokenRequest(
    @Expose
    @SerializedName("push_token")
    val pushToken: String?
) {
    override fun toString(): String {
        return "Request(push_token=$pushToken)"
    }
}
