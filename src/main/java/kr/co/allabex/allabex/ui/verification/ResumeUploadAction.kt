/*
 * Marks the fragment as recording, then calls its startRecording.
 */
package kr.co.allabex.allabex.ui.verification

class ResumeUploadAction(private val fragment: FraudVerify3Fragment) : () -> Unit {
    override fun invoke() {
        fragment.isRecording = true
        fragment.startRecording()
    }
}
