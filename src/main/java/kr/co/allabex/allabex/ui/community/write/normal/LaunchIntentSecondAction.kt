package kr.co.allabex.allabex.ui.community.write.normal

import android.content.Intent

class LaunchIntentSecondAction(private val activity: ArticleWriteActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Uses the same attachImageLauncher as LaunchIntentAction, so both share one result
        // callback.
        activity.attachImageLauncher.launch(intent)
    }
}
