/*
 * Function object that runs its optional callback on each invoke; a null callback does nothing.
 */
package kr.co.allabex.allabex.ui.base

class ActionRunner(private val callback: (() -> Unit)? = null) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
