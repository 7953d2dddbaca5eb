package kr.co.allabex.allabex.api.model

/**
 * 로그인 실패 응답값
 */
data class LoginFailInfo (
    /**
     * 로그인 페널티 값
     */
    val logPenaltyBit: Int?,

    /**
     * 로그인 실패 메시지
     */
    val logPenaltyMsg: String?
) {
    /**
     * The labels use snake_case names rather than the Kotlin property names.
     */
    override fun toString(): String {
        return "LoginFailInfo(log_penalty_bit=$logPenaltyBit, log_penalty_msg=$logPenaltyMsg)"
    }
}
