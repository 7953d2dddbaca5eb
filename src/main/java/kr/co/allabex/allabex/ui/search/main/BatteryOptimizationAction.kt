/*
 * First saves the current time as the battery alert's disabled start time. Then it opens the
 * system screen that asks to exempt this app's package from battery optimizations.
 */
package kr.co.allabex.allabex.ui.search.main

import android.content.Intent
import android.net.Uri
import timber.log.Timber

class BatteryOptimizationAction(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.bannerRepo.saveBatteryAlertDisabledStartTimeMillis(System.currentTimeMillis())
        Timber.d("showBatteryOptimizationDialog, packageName : ${fragment.activity?.packageName}")
        val intent = Intent()
        intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
        // The data URI takes the package:<name> form that this settings action expects.
        intent.data = Uri.parse("package:" + fragment.activity?.packageName)
        fragment.startActivity(intent)
    }
}
