/*
 * Launches a given intent through the activity's settingsLauncher, exposed as a plain (Intent) ->
 * Unit function.
 */
package kr.co.allabex.allabex.ui.comment.modify

import android.content.Intent

class FileIntentAction(
    val activity: CommentModifyActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.settingsLauncher.launch(intent)
    }
}
