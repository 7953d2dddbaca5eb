/*
 * Wraps the given activity's finish call as a no-argument function value.
 */
package kr.co.allabex.allabex.ui.verification

class FinishActivityAction(private val activity: FraudVerifyActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
