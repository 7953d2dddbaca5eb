/*
 * Carries keyword data parsed by Gson from a response: search and share keywords, a fraud count
 * and a notification message, all nullable because any JSON key may be absent.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KeywordInfo(
    @Expose @SerializedName("search_keyword") val searchKeyword: String?,
    @Expose @SerializedName("fraud_count") val fraudCount: Int?,
    @Expose @SerializedName("share_keyword") val shareKeyword: String?,
    @Expose @SerializedName("noti_msg") val notiMessage: String?
) {
    override fun toString(): String {
        return "Content(search_keyword=$searchKeyword, fraud_count=$fraudCount, share_keyword=$shareKeyword, noti_msg=$notiMessage)"
    }
}
