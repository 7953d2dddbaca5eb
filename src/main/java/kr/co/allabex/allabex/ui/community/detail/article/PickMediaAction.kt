/*
 * Opens the system visual media picker through the activity's pickImagesLauncher, with both images
 * and videos allowed.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickMediaAction(
    private val activity: ArticleDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.pickImagesLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        )
    }

}
