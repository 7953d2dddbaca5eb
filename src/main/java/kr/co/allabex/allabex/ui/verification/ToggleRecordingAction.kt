/*
 * A function value that switches recording through the fragment's view model.
 */
package kr.co.allabex.allabex.ui.verification

class ToggleRecordingAction(private val fragment: FraudVerify3Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.toggleRecording()
    }
}
