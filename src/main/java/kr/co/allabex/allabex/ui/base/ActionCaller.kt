/*
 * Wraps an optional callback as a function object; invoking it with no callback does nothing.
 */
package kr.co.allabex.allabex.ui.base

class ActionCaller(private val callback: (() -> Unit)? = null) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
