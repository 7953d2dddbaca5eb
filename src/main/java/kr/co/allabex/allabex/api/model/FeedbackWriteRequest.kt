package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackWriteRequest(
    @Expose @SerializedName("keyword") val keyword: String?
) {
    /**
     * The label uses the JSON key, matching the request body field name.
     */
    override fun toString(): String {
        return "Request(keyword=$keyword)"
    }
}
