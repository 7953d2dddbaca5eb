/*
 * Shows the feedback ad; ResultAdReloadListener then posts the reward data and loads the next ad.
 */
package kr.co.allabex.allabex.ui.search.result

class RequestFeedbackAdAction(private val activity: SearchResultNoneActivity) : () -> Unit {
    override fun invoke() {
        activity.showAds(
            "feedback",
            "feedback",
            ResultAdReloadListener(activity)
        )
    }
}
