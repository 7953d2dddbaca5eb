/*
 * Shared no-argument callback that does nothing, for any place that needs a () -> Unit.
 */
package kr.co.allabex.allabex.ui.login

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
