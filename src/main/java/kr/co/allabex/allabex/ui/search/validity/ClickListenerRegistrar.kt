/*
 * When invoked, asks the activity to show a reward ad and passes ValidateClickHandler as the ad
 * callback.
 */
package kr.co.allabex.allabex.ui.search.validity

class ClickListenerRegistrar(private val activity: AccountValidityActivity) : () -> Unit {
    override fun invoke() {
        activity.showRewardAd(ValidateClickHandler(activity))
    }
}
