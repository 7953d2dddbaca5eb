/*
 * Calls toggleRecording on the fragment's view model, switching between recording and idle.
 */
package kr.co.allabex.allabex.ui.verification

class RecordingRetryAction(private val fragment: FraudVerify3Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.toggleRecording()
    }
}
