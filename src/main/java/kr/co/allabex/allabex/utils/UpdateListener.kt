package kr.co.allabex.allabex.utils

/**
 * 업데이트 알림용 콜백 인터페이스
 */
interface UpdateListener {
    /**
     * Takes no arguments, so implementers read any changed state themselves.
     */
    fun onUpdate()
}
