/*
 * Action that does nothing, for callers that require a callback.
 */
package kr.co.allabex.allabex.ui.main

internal object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
