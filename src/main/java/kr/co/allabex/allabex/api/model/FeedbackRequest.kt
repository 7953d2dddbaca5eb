/*
 * Wraps the nullable feedback uid, sent as JSON under feedback_uid; Gson's default settings omit
 * the key when the uid is null.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 피드백 요청
 */
data class FeedbackRequest (
    /**
     * 피드백 uid
     */
    @SerializedName("feedback_uid")
    @Expose
    val feedbackUid: Int?
) {
    override fun toString(): String {
        return "Request(feedback_uid=$feedbackUid)"
    }
}
