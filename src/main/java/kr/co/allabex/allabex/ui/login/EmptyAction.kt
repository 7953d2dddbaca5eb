/*
 * A shared callback with no arguments that does nothing when called.
 */
package kr.co.allabex.allabex.ui.login

object EmptyAction : ()-> Unit {
    override fun invoke() {}
}
