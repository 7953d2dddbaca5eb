/*
 * A shared no-op () -> Unit that does nothing when invoked.
 */
package kr.co.allabex.allabex.ui.base

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
