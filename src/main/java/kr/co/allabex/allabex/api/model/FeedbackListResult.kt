package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.api.ArticleUtils

/**
 * Gson response wrapper. Every field defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
data class FeedbackListResult(
        @SerializedName("result_code")@Expose
        val resultCode :Int? = null,

        @SerializedName("content")@Expose
        val content :String? = null,
        @SerializedName("msg")@Expose
        private val rawMsg :String? = null,

        @SerializedName("count_limit")@Expose
        val countLimit :String? = null,

        @SerializedName("header_msg") @Expose
        val headerMsg : String? = null,

        @SerializedName("premium_dialog_info") @Expose
        val premiumDialogInfo : PremiumDialogInfo? = null
){
        // The raw "msg" value is only exposed after decoding
        val msg :String?
                get() = ArticleUtils.helper.decodeBase64(this.rawMsg)

        /**
         * Prints rawMsg still encoded, not the decoded msg, so logged output shows the value
         * exactly as received.
         */
        override fun toString() =
                "Result(result_code=$resultCode, content=$content, msg=$rawMsg, count_limit=$countLimit, header_msg=$headerMsg, premium_dialog_info=$premiumDialogInfo)"
}
