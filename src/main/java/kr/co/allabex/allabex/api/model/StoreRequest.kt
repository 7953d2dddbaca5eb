/*
 * Gson request body whose store field defaults to "google" only when the argument is omitted.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoreRequest(
    @Expose @SerializedName("store") private val store: String? = "google",
) {
    override fun toString(): String {
        return "Request(store=$store)"
    }
}
