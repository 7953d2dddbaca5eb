package kr.co.allabex.allabex.ui.community.write.normal

import android.content.Intent

class LaunchIntentSecondAction(private val activity: ArticleWriteActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Uses the same imagePickLauncher as LaunchIntentAction, so both share one result
        // callback.
        activity.imagePickLauncher.launch(intent)
    }
}
