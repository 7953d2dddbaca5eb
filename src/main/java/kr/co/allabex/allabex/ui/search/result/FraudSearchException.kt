/*
 * Gson-mapped pair of a message text and its type, read from the JSON keys "msg" and "type";
 * either may be null.
 */
package kr.co.allabex.allabex.ui.search.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FraudSearchMessage(
    @Expose @SerializedName("msg") val msg: String?,
    @Expose @SerializedName("type") val type: String?
)
