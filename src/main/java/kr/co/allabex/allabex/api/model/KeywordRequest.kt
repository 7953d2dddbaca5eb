/*
 * Gson-serialized request pairing a nullable uid with a nullable search keyword.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** 키워드 검색 예시 : {"uid":0,"keyword":""}  */
data class KeywordRequest(
    @Expose @SerializedName("uid") val uid: Int?,
    @Expose @SerializedName("keyword") val keyword: String?
) {
    /**
     * Prints "Request" instead of the class name.
     */
    override fun toString(): String {
        return "Request(uid=$uid, keyword=$keyword)"
    }
}
