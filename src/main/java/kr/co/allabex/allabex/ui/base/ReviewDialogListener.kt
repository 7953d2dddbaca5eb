/*
 * Once the request for ReviewInfo completes, successful or not, asks the user in a two-button
 * dialog whether to leave a review. The task is handed to ReviewFlowAction unchecked, so its
 * success is examined only if the user confirms; refusing goes to OnRefusedAction with the same
 * onDismiss.
 */
package kr.co.allabex.allabex.ui.base

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.DialogHelper

class ReviewDialogListener(
    private val activity: BaseActivity,
    private val reviewManager: ReviewManager,
    private val onDismiss: (() -> Unit)?
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        DialogHelper.createTwoButtonDialog(
            activity,
            null,
            R.string.dialog_review_title,
            null,
            R.string.dialog_review_msg,
            null,
            R.string.dialog_review_ok,
            R.string.dialog_review_cancel,
            false,
            ReviewFlowAction(task, reviewManager, onDismiss, activity),
            OnRefusedAction(onDismiss)
        )
    }
}
