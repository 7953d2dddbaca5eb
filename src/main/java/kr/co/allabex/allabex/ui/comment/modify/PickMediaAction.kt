/*
 * Opens the photo picker through the activity's pickMediaLauncher, limited to images and videos,
 * as a no-argument function that callers can store and invoke.
 */
package kr.co.allabex.allabex.ui.comment.modify

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickMediaAction(
    val activity: CommentModifyActivity
) : () -> Unit {
    override fun invoke() {
        activity.pickMediaLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }
}
