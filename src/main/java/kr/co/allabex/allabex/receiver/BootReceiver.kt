/*
 * Reacts to the device finishing boot by scheduling hourly CTWorkManager work, but only when the
 * PermissionHelper check returns true; any other broadcast action is ignored.
 */
package kr.co.allabex.allabex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import kr.co.allabex.allabex.utils.PermissionHelper
import kr.co.allabex.allabex.worker.CTWorkManager

import timber.log.Timber

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (PermissionHelper.checkAndRequestPermission(10, context, false)) {
            when(intent.action) {
                Intent.ACTION_BOOT_COMPLETED -> {
                    Timber.d("startWorkManagers")
                    val request = PeriodicWorkRequestBuilder<CTWorkManager>(1, TimeUnit.HOURS).build()
                    val workManager = WorkManager.getInstance(context)
                    // KEEP leaves any existing work named CT in place, so a later boot neither
                    // restarts nor duplicates the hourly schedule.
                    workManager.enqueueUniquePeriodicWork("CT", ExistingPeriodicWorkPolicy.KEEP, request)
                }
            }
        }
    }
}
