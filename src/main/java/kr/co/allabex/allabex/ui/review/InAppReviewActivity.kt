/*
 * Shows the Play in-app review flow only when the user repository reports the review was not asked
 * yet, and otherwise closes at once with no transition animation.
 */
package kr.co.allabex.allabex.ui.review

import android.os.Bundle
import com.google.android.play.core.review.ReviewManagerFactory
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.base.ReviewDialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class InAppReviewActivity: BaseActivity() {
    private val viewModel by viewModel<InAppReviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(0, 0)

        // The asked flag is set before the flow is requested, so a failed or abandoned request
        // still counts as asked.
        if (viewModel.userRepository.reviewNotAsked()) {
            viewModel.userRepository.reviewAsked()
            val reviewManager = ReviewManagerFactory.create(this)
            val request = reviewManager.requestReviewFlow()
            // The activity stays open until ReviewDialogListener runs this callback.
            request.addOnCompleteListener(ReviewDialogListener(this, reviewManager) {
                finish()
                overridePendingTransition(0, 0)
            })
        } else {
            finish()
        }
    }
}
