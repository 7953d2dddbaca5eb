/*
 * Snoozes the battery alert by saving the current time as its disabled start time.
 */
package kr.co.allabex.allabex.ui.search.main

class BatteryAlertDisableAction(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.bannerRepo.saveBatteryAlertDisabledStartTimeMillis(System.currentTimeMillis())
    }
}
