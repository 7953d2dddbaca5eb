package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyGradeListRequest(
    @SerializedName("p") @Expose val page: Int?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and componentN all ignore keyword.
     */
    @SerializedName("keyword") @Expose private val keyword: String? = null

    override fun toString(): String {
        return "Request(keyword=$keyword, p=$page)"
    }
}
