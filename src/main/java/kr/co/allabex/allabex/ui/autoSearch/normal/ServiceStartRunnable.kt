/*
 * Does one action per run, chosen by mode. MODE_START_SERVICE starts service.serviceScreen; any
 * other value, including MODE_STOP_SELF, stops the service.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.os.Build

class ServiceStartRunnable(
    private val service: FraudAutoSearchService,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            MODE_START_SERVICE -> {
                val context = service.context
                val intent = service.serviceScreen
                // From API 26 a service started this way must call startForeground soon
                // afterwards, or the system stops it.
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
            else -> {
                service.stopSelf()
            }
        }

    }

    companion object {
        const val MODE_START_SERVICE = 0
        const val MODE_STOP_SELF = 1
    }
}
