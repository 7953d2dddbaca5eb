/*
 * Forwards each Intent to the activity's permissionResultLauncher, so the result comes back to
 * DeleteReqWriteActivity.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.content.Intent

class DeleteReqWriteLauncher(private val activity: DeleteReqWriteActivity) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        activity.permissionResultLauncher.launch(intent)
    }
}
