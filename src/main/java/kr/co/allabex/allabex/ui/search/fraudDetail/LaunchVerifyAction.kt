/*
 * Opens the verify screen with the view model's parentCommentId as fraudUid and delivers its
 * result through the activity's editResultLauncher.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.content.Intent
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity

class LaunchVerifyAction(
    private val activity: FraudDetailActivity
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, FraudVerifyActivity::class.java)
        intent.putExtra("fraudUid", activity.viewModel.parentCommentId)
        activity.editResultLauncher.launch(intent)
    }

}
