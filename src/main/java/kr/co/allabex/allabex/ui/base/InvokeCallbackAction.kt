/*
 * Wraps a non-null () -> Unit and runs it on invoke.
 */
package kr.co.allabex.allabex.ui.base

class InvokeCallbackAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
