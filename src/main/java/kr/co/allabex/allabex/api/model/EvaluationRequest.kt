/*
 * Request body with three nullable strings (phone, evaluation value, message) that Gson writes
 * under the m_evaluation_* keys because each field has @Expose and @SerializedName.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvaluationRequest(

    // 전화번호
    @Expose
    @SerializedName("m_evaluation_phone")
    val evaluationPhone: String?,

    // 평가값
    @Expose
    @SerializedName("m_evaluation_value")
    val evaluationValue: String?,

    // 의견
    @Expose
    @SerializedName("m_evaluation_msg")
    val evaluationMsg: String?,
) {

    /**
     * Prints the JSON key names instead of the Kotlin property names, so a logged request reads
     * like the body that is sent.
     */
    override fun toString() = "Request(m_evaluation_phone=$evaluationPhone, " +
            "m_evaluation_value=$evaluationValue, m_evaluation_msg=$evaluationMsg)"
}
