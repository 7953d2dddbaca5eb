/*
 * Function0 singleton with an empty invoke, usable wherever a callback must do nothing.
 */
package kr.co.allabex.allabex.ui.registration

internal object NoOpCallback : Function0<Unit> {
    override operator fun invoke() {}
}
