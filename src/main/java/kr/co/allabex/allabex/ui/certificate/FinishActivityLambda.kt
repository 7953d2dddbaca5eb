/*
 * Adapts finishing the given CertVerifyActivity into a no-argument function value.
 */
package kr.co.allabex.allabex.ui.certificate

class FinishActivityLambda(private val activity: CertVerifyActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
