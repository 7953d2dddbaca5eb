/*
 * An empty action: invoking it returns Unit with no effect.
 */
package kr.co.allabex.allabex.ui.verification

class NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
