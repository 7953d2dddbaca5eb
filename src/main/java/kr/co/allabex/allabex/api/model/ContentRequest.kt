/*
 * Identifies content by uid within a board id, which defaults to "main" when no bbsid is passed.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentRequest(
    @Expose @SerializedName("uid") val uid: Int?=null,
    @Expose @SerializedName("bbsid") val bbsid: String? = "main"
) {
    override fun toString(): String {
        return "Content(uid=$uid, bbsid=$bbsid)"
    }
}
