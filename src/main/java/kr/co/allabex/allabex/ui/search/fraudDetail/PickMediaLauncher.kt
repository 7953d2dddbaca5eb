package kr.co.allabex.allabex.ui.search.fraudDetail

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system photo picker for comment images; the picked uris arrive in pickImagesLauncher.
 */
class PickMediaLauncher(private val activity: FraudDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.pickImagesLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
