/*
 * Switches the recording state through toggleRecording; if called while idle, it starts recording
 * instead.
 */
package kr.co.allabex.allabex.ui.verification

class RecordingStopAction(private val fragment: FraudVerify3Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.toggleRecording()
    }
}
