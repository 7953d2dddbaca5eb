package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ShareResult
 *
 * @parem result_code
 * @parem content
 * @parem msg
 * @parem share_link_url
 * @parem search_top_msg
 */
data class ShareResult(
    @Expose
    @SerializedName("result_code")
    var resultCode: Int?,
    @Expose
    @SerializedName("content")
    var content: String?,
    @Expose
    @SerializedName("msg")
    var msg: String?,
    @Expose
    @SerializedName("share_link_url")
    var shareLinkUrl: String?,
    @Expose
    @SerializedName("search_top_msg")
    var topMsg: String?,
) {
    /**
     * Labels match the serialized keys, so output lines up with the response JSON. msg and
     * topMsg print as received.
     */
    override fun toString(): String {
        return "Result(result_code=$resultCode, content=$content, msg=$msg, " +
            "share_link_url=$shareLinkUrl, search_top_msg=$topMsg)"
    }
}
