/*
 * Generic server response holding a result code, content, a message, an ad flag and optional
 * premium dialog data, all deserialized by Gson.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.api.ArticleUtils

/** 메시지 문자열이 들어있는 JSON. */
data class CommonResult(
    @Expose @SerializedName("result_code") val resultCode: Int?,
    @Expose @SerializedName("content") val content: String?,
    @Expose @SerializedName("msg") val msg: String?,
    @Expose @SerializedName("need_adview_bit") val needAdviewBit: Int?,
    @Expose @SerializedName("premium_dialog_info") val premiumDialogInfo: PremiumDialogInfo?
) {

    /**
     * Decodes msg through ArticleUtils.helper on every read, with no caching; null msg is passed
     * straight to the helper.
     */
    val decodedMsg: String? get() {
        return ArticleUtils.helper.decodeBase64(msg)
    }

    override fun toString(): String {
        return "Result(result_code=$resultCode, content=$content, msg=$msg, need_adview_bit=$needAdviewBit, premium_dialog_info=$premiumDialogInfo)"
    }
}
