/*
 * Foreground service that tells the server a call has ended, using the call's uid from the start
 * intent. On Android O and later, onCreate sets up a low-importance channel and the foreground
 * notification. onStartCommand sends fetchContactEnd for the uid. The service stops once that
 * request succeeds or fails, or at once if no uid is given.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.utils.NotificationHelper
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * 통화 종료를 서버에 알리는 서비스
 */
class SafeCallEndService : Service() {

    private lateinit var context: SafeCallEndService

    private val fraudSearchRepository: FraudSearchRepository = get()


    override fun onCreate() {
        super.onCreate()
        context = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_safecall_screen_toast,
                R.string.noti_channel_name_safecall_screen_toast,
                vibration = false,
                importance = NotificationManager.IMPORTANCE_LOW
            )
            val notifyId = 1324
            val channelId = getString(R.string.noti_channel_id_safecall_screen_toast)
            val channelName = getString(R.string.noti_channel_name_safecall_screen_toast)
            startForeground(
                notifyId, NotificationHelper.buildNotification(
                    context, channelId, channelName
                )
            )
        }


    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        Timber.d("onTimeOut 호출")
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Without a uid extra, no request is made and the service stops.
            if (intent!=null && intent.hasExtra("uid")) {
                // If the uid extra is present but not an int, it reads as -1 and is still sent.
                val uid = intent.getIntExtra("uid", -1)
                Timber.d("onStartCommand, uid : $uid")
                // Both outcomes call stopSelf() without a start id, which ends the service even if
                // newer commands are pending.
                fraudSearchRepository.fetchContactEnd(uid).subscribe({
                    stopSelf()
                }, {
                    Timber.e(it)
                    stopSelf()
                })

            } else {
                // stopSelf(startId) stops the service only if no newer start command has arrived
                // since this one.
                stopSelf(startId)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val NO_UID = 0

    }
}
