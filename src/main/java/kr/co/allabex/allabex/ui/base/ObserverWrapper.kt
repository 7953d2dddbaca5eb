/*
 * Turns a plain function into a LiveData Observer. Equality and hash come from the wrapped
 * function, so wrappers around equal functions count as the same observer.
 */
package kr.co.allabex.allabex.ui.base

import androidx.lifecycle.Observer

/**
 * 함수를 LiveData 옵저버로 감싸는 래퍼 클래스입니다.
 */
class ObserverWrapper<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ObserverWrapper<*> && function == other.function
    }

    override fun hashCode(): Int = function.hashCode()
}
