/*
 * Carries an ad view flag and an article uid as a Gson request body, under the JSON keys given by
 * @SerializedName.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdViewRequest(
    @Expose @SerializedName("ad_view_bit") val adViewBit: Int?,
    @Expose @SerializedName("article_uid") val articleUid: Int?
) {
    override fun toString(): String {
        return "Request(ad_view_bit=$adViewBit, article_uid=$articleUid)"
    }
}
