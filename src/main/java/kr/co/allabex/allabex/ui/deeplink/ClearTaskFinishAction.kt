/*
 * Restarts the app if the deep-link activity is its task's root, then finishes it.
 */
package kr.co.allabex.allabex.ui.deeplink

class ClearTaskFinishAction(private val activity: DeepLinkActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.isTaskRoot) {
            activity.restartApp()
        }
        activity.finish()
    }
}
