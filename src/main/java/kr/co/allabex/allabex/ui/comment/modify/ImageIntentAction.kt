/*
 * Launches a given intent through the activity's pickImageLauncher, as CameraIntentAction does,
 * exposed as a function.
 */
package kr.co.allabex.allabex.ui.comment.modify

import android.content.Intent

class ImageIntentAction(
    val activity: CommentModifyActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.pickImageLauncher.launch(intent)
    }
}
