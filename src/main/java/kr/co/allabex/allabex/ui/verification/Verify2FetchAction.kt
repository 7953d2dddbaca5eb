/*
 * Sends the checklist answers by calling closeFraudVerify on the fragment's view model.
 */
package kr.co.allabex.allabex.ui.verification

class Verify2FetchAction(private val fragment: FraudVerify2Fragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.closeFraudVerify()
}
