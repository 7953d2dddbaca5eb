/*
 * A function that takes no arguments and does nothing when invoked.
 */
package kr.co.allabex.allabex.ui.my.profile

object NoopUnitFunctionSecond : () -> Unit {
    override fun invoke() {}
}
