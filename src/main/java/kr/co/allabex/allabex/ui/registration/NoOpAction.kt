/*
 * Function0 singleton whose invoke does nothing, for callbacks needing no action.
 */
package kr.co.allabex.allabex.ui.registration

internal object NoOpAction : Function0<Unit> {
    override operator fun invoke() {}
}
