/*
 * Runs a foreground service with a custom notification whose button switches capture search on or
 * off, and watches the external images store for changes. On Android O and later, onCreate posts a
 * plain notification under id 34. Each onStartCommand rebuilds the notification from the saved
 * on/off setting and posts it under the same id, replacing the earlier one. The notification
 * button sends this service an intent with the change extra, which flips the setting before the
 * rebuild. A ScreenshotObserver on its own HandlerThread is registered once and removed in
 * onDestroy.
 */
package kr.co.allabex.allabex.ui.search.capture

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.HandlerThread
import android.os.IBinder
import android.provider.MediaStore
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import org.koin.android.ext.android.get
import timber.log.Timber

class CaptureVisionService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    private lateinit var notification: Notification
    var channelId: String? = null
    /**
     * Resolved from Koin when the service object is constructed; holds the on/off flag read on
     * every start command.
     */
    val settingsRepository: SettingsRepository = get()
    lateinit var context: Context
    private var handlerThread: HandlerThread? = null
    private var observer: ScreenshotObserver? = null

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.noti_channel_id_capture)
            val channelName = getString(R.string.noti_channel_name_capture)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val mBuilder = NotificationCompat.Builder(context, channelId)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.i_ico_noti)
                .setContentTitle("이미지 검색 서비스")
                .setContentText(channelName)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
            // Posting here covers the time until onStartCommand posts the custom notification
            // under the same id 34.
            startForeground(34, mBuilder.build())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Timber.d("onStartCommand 진입")
        // A stop request ends the service without touching the setting or the notification.
        if (intent != null && intent.getBooleanExtra("stop", false)) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        if (intent != null && intent.getBooleanExtra("change", false)) {
            // Toggles the stored flag, true to false or false to true; the branch below then reads
            // the new value.
            settingsRepository.saveCaptureSearchOnOff(!settingsRepository.loadCaptureSearchOnOff())
        }
        var resourceId: Int
        val contentText: String

        val notiIconId: Int
        if (settingsRepository.loadCaptureSearchOnOff()) {
            notiIconId = R.drawable.i_ico_noti_capt_on
            resourceId = R.drawable.ic_btn_capture_on
            contentText = "캡쳐 조회 사용 중"
        } else {
            notiIconId = R.drawable.i_ico_noti_capt_off
            resourceId = R.drawable.ic_btn_capture_off
            contentText = "캡쳐 조회 미사용"
        }
        val switchIntent =
            Intent(applicationContext, CaptureVisionService::class.java).apply {
                this.putExtra("change", true)
            }
        // Request code 0 and the same target intent give one PendingIntent that each rebuild
        // reuses. Below Android S, FLAG_UPDATE_CURRENT refreshes its extras; from S on, a
        // mutability flag must be given.
        val callPendingIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getService(
                this,
                0,
                switchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getService(
                this,
                0,
                switchIntent,
                PendingIntent.FLAG_MUTABLE
            )
        }

        Timber.d("노티 설정시작")
        val packName = context.packageName

        // One RemoteViews serves as both collapsed and expanded layout; tapping its image sends
        // the change intent.
        val notificationBigView = RemoteViews(packName, R.layout.notify_view_capture)
        notificationBigView.setTextViewText(R.id.notContentTitle, contentText)
        notificationBigView.setImageViewResource(R.id.notContentImage, resourceId)
        notificationBigView.setOnClickPendingIntent(R.id.notContentImage, callPendingIntent)

        // On O and later the notification is bound to the capture channel; older versions use the
        // compat builder without a channel.
        notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(this, getString(R.string.noti_channel_id_capture))
                .setSmallIcon(notiIconId)
                .setTicker(contentText)
                .setCustomContentView(notificationBigView)
                .setCustomBigContentView(notificationBigView)
                .build()
        } else {
            NotificationCompat.Builder(this)
                .setSmallIcon(notiIconId)
                .setTicker(contentText)
                .setCustomContentView(notificationBigView)
                .setCustomBigContentView(notificationBigView)
                .build()

        }


        // The ongoing and foreground-service flags keep the notification from being dismissed by
        // the user while the service runs.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        notification.flags = notification.flags or Notification.FLAG_FOREGROUND_SERVICE
        startForeground(34, notification)

        // The null check keeps repeated start commands from registering a second observer or
        // starting a second thread; media store changes are handled on that thread's looper.
        if (observer == null) {
            val thread = HandlerThread("content_observer")
            thread.start()
            handlerThread = thread
            val looper = thread.looper
            val handler = CaptureHandler(looper)
            val newObserver = ScreenshotObserver(handler, this)
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, newObserver)
            observer = newObserver
        }

        // START_STICKY lets the system recreate the service after it is killed and call
        // onStartCommand with a null intent, which the null checks above allow.
        return START_STICKY
    }

    override fun onDestroy() {
        // The observer is unregistered before its thread quits, and both fields are cleared so a
        // later start registers anew.
        observer?.let { contentResolver.unregisterContentObserver(it) }
        observer = null
        handlerThread?.quitSafely()
        handlerThread = null
        super.onDestroy()
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        Timber.d("onTimeOut 호출")
        // The service stops itself when the system reports that its foreground time limit was
        // reached.
        stopSelf()
    }

}
