/*
 * Forwards each Intent to the activity's pickImageLauncher, whose result comes back through that
 * launcher.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.content.Intent

class DeleteReqWritePickImageLauncher(private val activity: DeleteReqWriteActivity) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        activity.pickImageLauncher.launch(intent)
    }
}
