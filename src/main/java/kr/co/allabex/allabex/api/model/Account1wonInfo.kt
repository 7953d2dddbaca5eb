/*
 * Holds one server response that Gson reads, with each snake_case JSON key mapped to a nullable
 * property. It can be passed between Android components as a Parcelable.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs PremiumRequestInfo and SuccessInfo to be parcelable as well. A missing key or
 * list stays null, not empty.
 */
@Parcelize
data class Account1wonInfo(
    @Expose @SerializedName("show_type") val showType: Int?,
    @Expose @SerializedName("msg") val msg: String?,
    @Expose @SerializedName("premium_request_info") val premiumRequestInfo: PremiumRequestInfo?,
    @Expose @SerializedName("account_1won_list") val account1wonList: List<SuccessInfo>?,
    @Expose @SerializedName("msg_tooltip") val msgTooltip: String?,
    @Expose @SerializedName("img_tooltip") val imgTooltip: String?,
): Parcelable
