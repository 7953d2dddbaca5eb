/*
 * A no-argument callback whose invoke does nothing when called.
 */
package kr.co.allabex.allabex.ui.base

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
