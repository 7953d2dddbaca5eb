/*
 * Runs one of two deferred actions by type: type 0 schedules CTWorkManager, and any other type
 * shows a download-start toast through a FileDownloader's mContext. The target must be of the
 * matching class or the cast throws.
 */
package kr.co.allabex.allabex.worker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.JsonParseException
import java.util.concurrent.TimeUnit
import kr.co.allabex.allabex.utils.FileDownloader
import android.widget.Toast
import timber.log.Timber

class WorkRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val ctWorkManager: CTWorkManager = target as CTWorkManager
                try {
                    // Repeats hourly under the unique name CT; KEEP leaves an existing CT schedule
                    // in place and drops this request, so repeated calls do not reset it.
                    val workRequest = PeriodicWorkRequestBuilder<CTWorkManager>(1,
                        TimeUnit.HOURS).build()
                    WorkManager.getInstance(ctWorkManager.context)
                        .enqueueUniquePeriodicWork(
                        "CT",
                        ExistingPeriodicWorkPolicy.KEEP,
                        workRequest)
                } catch (e: JsonParseException) {
                    // Only JsonParseException is caught here; any other exception leaves run.
                    Timber.e(e)
                }
            }
            else -> {
                (target as FileDownloader).apply {
                    Toast.makeText(mContext, "다운로드를 시작합니다.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
