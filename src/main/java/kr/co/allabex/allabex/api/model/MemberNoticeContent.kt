/*
 * Holds member notice data that Gson parses: a member uid, plus a count, message and title for
 * each of two groups, fraud_prevention and manners_comment. All fields are nullable vars, so
 * callers must handle missing keys, and values can be overwritten after parsing.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * MemberNoticeContent
 *
 * @parem memberuid
 * @parem fraud_prevention_cnt
 * @parem manners_comment_cnt
 * @parem fraud_prevention_msg
 * @parem manners_comment_msg
 * @parem fraud_prevention_title
 * @parem manners_comment_title
 */
data class MemberNoticeContent(
    @Expose
    @SerializedName("memberuid")
    var memberUid: Int?,
    @Expose
    @SerializedName("fraud_prevention_cnt")
    var fraudPreventionCnt: Int?,
    @Expose
    @SerializedName("manners_comment_cnt")
    var mannersCommentCnt: Int?,
    @Expose
    @SerializedName("fraud_prevention_msg")
    var fraudPreventionMsg: String?,
    @Expose
    @SerializedName("manners_comment_msg")
    var mannersCommentMsg: String?,
    @Expose
    @SerializedName("fraud_prevention_title")
    var fraudPreventionTitle: String?,
    @Expose
    @SerializedName("manners_comment_title")
    var mannersCommentTitle: String?,
) {
    /**
     * Each value is labeled with its JSON key, not its property name, so a log line can be matched
     * to the raw response. For example, memberUid prints as memberuid.
     */
    override fun toString(): String {
        return "Content(memberuid=$memberUid, fraud_prevention_cnt=$fraudPreventionCnt, " +
            "manners_comment_cnt=$mannersCommentCnt, fraud_prevention_msg=$fraudPreventionMsg, " +
            "manners_comment_msg=$mannersCommentMsg, fraud_prevention_title=$fraudPreventionTitle, " +
            "manners_comment_title=$mannersCommentTitle)"
    }
}
