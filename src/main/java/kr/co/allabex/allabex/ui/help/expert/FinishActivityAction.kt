/*
 * Callback that finishes the given registration activity, so its close animation plays.
 */
package kr.co.allabex.allabex.ui.help.expert

class FinishActivityAction(private val activity: ExpertRegActivity) : Function0<Unit> {
    override operator fun invoke() {
        activity.finish()
    }
}
