package kr.co.allabex.allabex.ui.search.fraudAllList

/**
 * When run, shows the reward ad with a FraudUrlOpener, so a ready ad opens the URL detail screen.
 */
class FraudAllListSetupAction(val activity: FraudAllListActivity) : () -> Unit {
    override fun invoke() {
        activity.showRewardAd(FraudUrlOpener(activity))
    }
}
