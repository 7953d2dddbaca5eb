package kr.co.allabex.allabex.ui.search.fraudAllList

/**
 * When run, registers a FraudUrlOpener so that a ready ad opens the URL detail screen.
 */
class FraudAllListSetupAction(val activity: FraudAllListActivity) : () -> Unit {
    override fun invoke() {
        activity.setAdLoadCallback(FraudUrlOpener(activity))
    }
}
