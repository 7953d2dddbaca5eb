/*
 * Launches the given intent through the activity's attachImageLauncher, the same launcher
 * ModifyLauncherAction uses.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.content.Intent

class WriteLauncherAction(
    private val activity: ArticleDetailActivity
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        activity.attachImageLauncher.launch(intent)
    }

}
