/*
 * A function object that, when invoked, has the activity's multi-media launcher open the picker
 * restricted to images and videos.
 */
package kr.co.allabex.allabex.ui.community.write.arrest

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system picker for images and videos.
 */
class PickMediaAction(private val activity: CatchWrite2Activity) : () -> Unit {
    override fun invoke() {
        activity.multiMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }
}
