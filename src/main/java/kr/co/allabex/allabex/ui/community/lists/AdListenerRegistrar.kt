/*
 * When invoked, calls the activity's initAdMob with an ExternalUrlOpener bound to that same
 * activity.
 */
package kr.co.allabex.allabex.ui.community.lists

class AdListenerRegistrar(private val activity: ArticleListActivity) : () -> Unit {
    override fun invoke() {
        activity.initAdMob(
            ExternalUrlOpener(activity)
        )
    }
}
