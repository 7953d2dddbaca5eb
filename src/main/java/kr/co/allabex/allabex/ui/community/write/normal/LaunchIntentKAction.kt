package kr.co.allabex.allabex.ui.community.write.normal

import android.content.Intent

class LaunchIntentKAction(private val activity: ArticleWriteActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Routes through permissionLauncher rather than imagePickLauncher, so its result is
        // handled by that callback.
        activity.permissionLauncher.launch(intent)
    }
}
