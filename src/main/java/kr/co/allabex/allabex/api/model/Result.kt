/*
 * Models a generic server result. Gson fills the status and flag fields directly, while the
 * message stays private and is read only through a decoding getter.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.api.ArticleUtils

/**
 * msg is still part of equals, hashCode, copy and toString, so toString shows its raw value.
 * decodedMsg has no backing field, so ArticleUtils.decodeBase64 runs again on every read.
 */
data class Result(
    @Expose @SerializedName("result_code") val resultCode: Int?,
    @Expose @SerializedName("content") val content: String?,
    @Expose @SerializedName("name_check_bit") val nameCheckBit: Int?,
    @Expose @SerializedName("need_adview_bit") val needAdviewBit: Int?,
    @Expose @SerializedName("popup_pay_bit") val popupPayBit: Int?,
    @Expose @SerializedName("need_verification_bit") val needVerificationBit: Int?,
    @Expose @SerializedName("msg") private val msg: String?,
) {
    // The raw msg field is only exposed in decoded form.
    val decodedMsg: String? get() = ArticleUtils.decodeBase64(msg)
}
