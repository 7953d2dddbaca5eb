/*
 * Uploads the recorded file with the current mFraudId in mode "upload" behind non-cancelable
 * progress; results go to VerifyUploadConsumer and errors to VerifyErrorConsumer.
 */
package kr.co.allabex.allabex.ui.verification

import java.io.File
import kr.co.allabex.allabex.data.model.ProgressDialogModel

class UploadAction(private val fragment: FraudVerify3Fragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.postCancelProgress(ProgressDialogModel(isCancelable = false))
        // mOutputFilePath must be set here, because java.io.File rejects a null path.
        val file = File(vm.mOutputFilePath)
        val fraudId = vm.mFraudId
        vm.fraudVerifyRepository.fetchFraudVerifyApp(fraudId, "upload", file)
            .subscribe(VerifyUploadConsumer(vm), VerifyErrorConsumer(vm))
    }
}
