/*
 * Zero-argument action that does nothing, for places that require a Function0 callback.
 */
package kr.co.allabex.allabex.ui.search.tabs

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
