/*
 * A function that takes no arguments and does nothing when invoked.
 */
package kr.co.allabex.allabex.ui.my.profile

object NoopUnitFunctionAlt : () -> Unit {
    override fun invoke() {}
}
