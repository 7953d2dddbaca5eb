/*
 * A Function0 that does nothing, for callers that need an empty action.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
