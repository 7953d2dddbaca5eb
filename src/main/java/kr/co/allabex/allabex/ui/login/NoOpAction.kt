/*
 * A no-argument function object that does nothing when invoked.
 */
package kr.co.allabex.allabex.ui.login

class NoOpAction : () -> Unit{
    override fun invoke() {}
}
