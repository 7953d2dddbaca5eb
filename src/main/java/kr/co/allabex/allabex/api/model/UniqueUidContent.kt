/*
 * Gson model with one nullable field mapped to the unique_p_uid JSON key, left null when absent.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UniqueUidContent(
    @Expose @SerializedName("unique_p_uid") var uniquePUid: String? = null
) {
    override fun toString(): String {
        return "Content(unique_p_uid=$uniquePUid)"
    }
}
