/*
 * Holds one comment's info together with a list of one-line entries, both mapped from JSON by
 * Gson, nullable, and printed under their JSON key names.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentContent(
    @Expose @SerializedName("comment_info") var commentInfo: CommentInfo? = null,  // 댓글 정보
    @Expose @SerializedName("oneline_info_list") var onelineInfoList: List<OnelineInfo>? = null,  // 한줄평 정보 목록
) {
    override fun toString(): String =
        "Content(comment_info=$commentInfo, oneline_info_list=$onelineInfoList)"
}
