/*
 * Runs when the user confirms the review dialog. With a successful ReviewInfo task it launches the
 * in-app review flow and leaves onDismiss to ReviewCompleteListener; with a failed task it calls
 * LinkRouter.openPlayStore and then onDismiss at once, so both paths end by calling onDismiss.
 */
package kr.co.allabex.allabex.ui.base

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kr.co.allabex.allabex.utils.LinkRouter
import timber.log.Timber

class ReviewFlowAction(
    private val task: Task<ReviewInfo>,
    private val reviewManager: ReviewManager,
    private val onDismiss: (() -> Unit)?,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        if(task.isSuccessful) {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            Timber.d("리뷰 요청 성공, reviewInfo : $reviewInfo")
            flow.addOnCompleteListener(ReviewCompleteListener(onDismiss))
        } else {
            val reviewErrorCode = task.exception
            Timber.d("리뷰 요청 실패, reviewErrorCode : $reviewErrorCode")
            LinkRouter.openPlayStore(activity)
            onDismiss?.invoke()
        }
    }
}
