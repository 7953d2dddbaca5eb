package kr.co.allabex.allabex.ui.autoSearch.normal

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * 문자 알림의 "스팸" / "스팸 아님" 버튼 응답을 서버에 보내는 서비스. NotificationHelper.showSmsNotification
 * puts "mNum" (number), "spam" ("5" spam, "0" not spam) and "msg" (raw message); an intent
 * without "spam" only closes the notification.
 */
class SendSpamFeedbackService : Service() {
    lateinit var context: SendSpamFeedbackService

    private val fraudSearchRepository: FraudSearchRepository = get()

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification carrying the buttons is 1973; it closes on either answer.
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1973)
        val spam = intent?.getStringExtra("spam")
        if (spam == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        try {
            fraudSearchRepository.fetchFraudFeedback(intent.getStringExtra("mNum"), spam, intent.getStringExtra("msg"))
                .subscribe(FeedbackResultConsumer(this), FeedbackErrorConsumer(this))
        } catch (e: Exception) {
            Timber.e(e)
            stopSelf()
        }
        return START_NOT_STICKY
    }
}
