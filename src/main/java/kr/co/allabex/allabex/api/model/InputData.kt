/*
 * Pairs a uid with a string value, serialized by Gson under the "uid" and "value" keys.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputData(
    @Expose @SerializedName("uid")   val uid: Int?,
    @Expose @SerializedName("value") val value: String?
)
