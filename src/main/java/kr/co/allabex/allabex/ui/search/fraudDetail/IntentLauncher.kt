package kr.co.allabex.allabex.ui.search.fraudDetail

import android.content.Intent

/**
 * Sends the image picker intent through the activity's attachImageLauncher.
 */
class IntentLauncher(private val activity: FraudDetailActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.attachImageLauncher.launch(intent)
    }
}
