/*
 * Invoking this callable finishes the FraudRegActivity passed in at construction.
 */
package kr.co.allabex.allabex.ui.registration

internal class FinishFraudRegCallback (
    private val activity: FraudRegActivity
) : Function0<Unit> {
    override operator fun invoke() {
        activity.finish()
    }
}
