package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.api.ArticleUtils

data class ApiResult(
    @SerializedName("result_code") @Expose val resultCode: Int? = null,
    @SerializedName("content") @Expose val content: String? = null,
    @SerializedName("msg") @Expose val msg: String? = null,
    // Sent only by the address-book search (FraudAddressBookSearch.php).
    @SerializedName("header_msg") @Expose val headerMsg: String? = null,
    @SerializedName("share_link") @Expose val shareLinkUrl: String? = null,
    // Sent only by the fraud case read (FraudReadV2.php): the record, carrying its own result_code.
    @SerializedName("fraud_list") @Expose val fraudList: FraudReadContent? = null
) {

    /**
     * Computed on every access and not cached. msg itself stays encoded, and that is what toString
     * prints.
     */
    val decodedMsg get() = ArticleUtils.ArticleCodec.decodeBase64(msg)
    val message get() = decodedMsg

    override fun toString(): String {
        return "Result(result_code=$resultCode, content=$content, msg=$msg)"
    }
}
