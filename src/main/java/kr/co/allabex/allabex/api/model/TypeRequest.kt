/*
 * Immutable Gson request body that pairs a type string with a page number. The short JSON key p
 * maps to page, and both values may be null.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * TypeRequest
 *
 * @parem type
 * @parem p
 */
data class TypeRequest(
    @Expose
    @SerializedName("type")
    val requestType: String?,
    @Expose
    @SerializedName("p")
    val page: Int?
) {
    override fun toString(): String {
        return "Request(type=$requestType, p=$page)"
    }
}
