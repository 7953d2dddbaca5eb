/*
 * Opens the system picker limited to images and videos through the activity's multiMediaLauncher.
 * The picked items arrive in that launcher's callback.
 */
package kr.co.allabex.allabex.ui.community.write.normal

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickMediaAction(private val activity: ArticleWriteActivity) : () -> Unit {
    override fun invoke() {
        activity.multiMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }
}
