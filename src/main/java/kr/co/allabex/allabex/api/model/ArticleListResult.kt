package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.api.ArticleUtils

data class ArticleListResult (
        @Expose @SerializedName("result_code") var resultCode: Int? = null,
        @Expose @SerializedName("content") var content: String? = null,
        @Expose @SerializedName("msg") private var msg: String? = null,
        @Expose @SerializedName("premium_dialog_info") var premiumDialogInfo: PremiumDialogInfo? = null,
        @Expose @SerializedName("data") var data: ResultData? = null
) {
        /**
         * msg is private and stored Base64-encoded, so callers only reach it decoded through this
         * getter.
         */
        fun getMsg() = ArticleUtils.helper.decodeBase64(msg)
}
