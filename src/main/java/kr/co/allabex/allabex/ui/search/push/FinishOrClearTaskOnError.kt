/*
 * Error-path callback: restarts the app if the activity is the task root, then finishes it.
 */
package kr.co.allabex.allabex.ui.search.push

internal class FinishOrClearTaskOnError(private val activity: SearchFromPushActivity): () -> Unit {
    override fun invoke() {
        if (activity.isTaskRoot)
            activity.restartApp()
        activity.finish()
    }
}
