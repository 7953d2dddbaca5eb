/*
 * Serializes a type and tel2 pair for Gson. Callers can set only tel2, because the primary
 * constructor is private.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TelRequest private constructor(
    @Expose
    @SerializedName(value = "type")
    val type: String?,
    @Expose
    @SerializedName(value = "tel2")
    val tel2: String?
) {
    // The type is always "general"
    constructor(tel2: String?) : this("general", tel2)

    override fun toString(): String {
        return "Request(type=$type, tel2=$tel2)"
    }
}
