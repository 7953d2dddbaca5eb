/*
 * A singleton no-argument callback that does nothing, for callers that need a function value.
 */
package kr.co.allabex.allabex.ui.message.detail

object EmptyCallback : () -> Unit {
    override fun invoke() {

    }
}
