/*
 * Shared function object that does nothing when invoked, for callbacks that need no action.
 */
package kr.co.allabex.allabex.ui.ads

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
