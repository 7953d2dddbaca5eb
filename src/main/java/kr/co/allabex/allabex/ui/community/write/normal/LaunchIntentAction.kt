package kr.co.allabex.allabex.ui.community.write.normal

import android.content.Intent

class LaunchIntentAction (private val activity: ArticleWriteActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Forwards the intent to the activity's imagePickLauncher, so the result arrives in that
        // launcher's callback.
        activity.imagePickLauncher.launch(intent)
    }
}
