/*
 * Gson request body that carries one paper_uid value as a JSON number.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaperUidRequest(
    @Expose @SerializedName("paper_uid") val paperUid: Int?,
)
