/*
 * Invoking this callable finishes the FraudRegActivity given to its constructor.
 */
package kr.co.allabex.allabex.ui.registration

internal class FinishFraudRegAction (
    private val activity: FraudRegActivity
) : Function0<Unit> {
    override operator fun invoke() {
        activity.finish()
    }
}
