package kr.co.allabex.allabex.ui.community.write.arrest

import android.content.Intent

/**
 * Launches the given image pick intent.
 */
class LaunchIntentHandler(private val activity: CatchWrite2Activity) : (Intent) -> Unit {
    override fun invoke(it: Intent) {
        // The intent is launched as given; imagePickLauncher's callback gets the result.
        activity.imagePickLauncher.launch(it)
    }
}
