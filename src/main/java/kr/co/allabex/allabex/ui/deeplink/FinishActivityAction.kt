/*
 * Finishes the deep-link activity when invoked, with no other step.
 */
package kr.co.allabex.allabex.ui.deeplink

class FinishActivityAction(private val activity: DeepLinkActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
