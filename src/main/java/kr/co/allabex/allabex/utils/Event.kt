package kr.co.allabex.allabex.utils

/**
 * 한 번만 꺼낼 수 있는 값을 담는 이벤트
 */
class Event<out T>(private val content: T) {
    private var hasBeenHandled = false
    /**
     * The first call returns the content and marks it handled. Every later call returns null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
