package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.api.ArticleUtils

/**
 * result_code and error_msg are exposed as received, and nothing here checks them.
 */
class FraudReReleaseReasonResult {

    @SerializedName("result_code")
    @Expose
    var resultCode: Int? = null
        private set

    @SerializedName("content")
    @Expose
    var content: String? = null
        private set

    @SerializedName("msg")
    @Expose
    private var msg: String? = null

    @SerializedName("error_msg")
    @Expose
    var errorMsg: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FraudReReleaseReasonResult) return false
        if (resultCode != other.resultCode) return false
        if (content != other.content) return false
        if (msg != other.msg) return false
        if (errorMsg != other.errorMsg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = resultCode.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Result(result_code=$resultCode, content=$content, msg=$msg, error_msg=$errorMsg)"
    }

    /**
     * msg keeps the raw response value and is decoded with ArticleUtils.helper.decodeBase64 on
     * each call. equals and toString work on the undecoded text.
     */
    fun getMsg() = ArticleUtils.helper.decodeBase64(msg)
}
