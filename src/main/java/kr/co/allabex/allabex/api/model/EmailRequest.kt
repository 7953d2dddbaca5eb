/*
 * Holds a replacement email address that Gson writes out under the JSON key new_email.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailRequest(
    @Expose
    @SerializedName(value = "new_email")
    val newEmail: String?
) {
    override fun toString(): String {
        return "Request(new_email=$newEmail)"
    }
}
