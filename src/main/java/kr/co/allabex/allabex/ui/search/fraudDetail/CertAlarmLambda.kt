/*
 * Runs the action picked on a certification alarm prompt: "alarm" shows a progress dialog the user
 * can't cancel, then requests an alarm for viewModel.parentCommentId. Any other action does
 * nothing.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import kr.co.allabex.allabex.data.model.ProgressDialogModel

class CertAlarmLambda(
    private val action: String,
    private val activity: FraudDetailActivity
): Function0<Unit> {

    override fun invoke() {
        if (action == "alarm") {
            val viewModel = activity.viewModel

            // This is posted before the request because both subscribers call resetProgress, so
            // the dialog closes on success or on error.
            viewModel.postCancelProgress(
                ProgressDialogModel(
                    msg = "요청중입니다.",
                    isCancelable = false
                )
            )
            val parentCommentId = viewModel.parentCommentId
            viewModel.fraudCertRepository.fetchCertGenerateAlarm(parentCommentId)
                .subscribe(
                    ResultMessageConsumer(viewModel),
                    ErrorLogConsumer(viewModel)
                )
        } else if (action == "deny") {
        }
    }
}
