/*
 * Launches a given intent through the activity's pickImageLauncher, exposed as a plain (Intent) ->
 * Unit function.
 */
package kr.co.allabex.allabex.ui.comment.modify

import android.content.Intent

class CameraIntentAction(
    val activity: CommentModifyActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.pickImageLauncher.launch(intent)
    }
}
