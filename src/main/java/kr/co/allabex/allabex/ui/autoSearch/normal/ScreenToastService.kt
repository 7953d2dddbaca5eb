/*
 * Draws the search result during a call as a floating card over other apps. The card has one of
 * three layouts, chosen by the payload's showType: spam, fraud or help center. Each start command
 * checks the payload and the login state, then showScreen removes any card already shown and
 * builds a new one, so the latest result replaces the previous card. A broadcast receiver
 * registered in onCreate decides, from the stored fraudContent, which close broadcasts end the
 * service. Every path ends in stopSelf, and onDestroy unregisters the receiver and removes the
 * card.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.ViewClickDispatcher
import com.zenrovel.sdk.cashbutton.core.common.ClickListenerAdapter
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CheatSearchContent
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.databinding.CallScreenPopupBinding
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.NotificationHelper
import kr.co.allabex.allabex.utils.TextHelper
import kr.co.allabex.allabex.worker.ScreenToastWorkManager
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * 통화 중 자동 조회 결과를 화면 위에 띄우는 서비스 (Android 12 미만; 12 이상은 ScreenToastWorkManager).
 * FraudAutoSearchService starts it with the CheatSearchContent under "data".
 */
class ScreenToastService : Service() {
    /**
     * Set to this in onCreate; reading it before then throws.
     */
    lateinit var context: ScreenToastService
    private val tokenRepository: TokenRepository = get()

    /**
     * Assigned as soon as a card is inflated, before its type is checked or the card is added. A
     * non-null binding does not mean the card is on screen, so removeScreen checks
     * isAttachedToWindow.
     */
    var binding: CallScreenPopupBinding? = null
    /**
     * Initialized only in showScreen, just before addView. removeScreen reads it only for an
     * attached card, which cannot exist before that assignment.
     */
    lateinit var wm: WindowManager
    lateinit var params: WindowManager.LayoutParams
    var attached = false
    var offset = 0
    /**
     * The last accepted payload; the receiver reads its showType, and while it is null only the
     * generic close action stops the service.
     */
    var fraudContent: CheatSearchContent? = null

    /**
     * The call end broadcasts of CallReceiver close the spam and help center popups; the fraud
     * popup stays until the user closes it.
     */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = fraudContent?.showType
            // For example, a spam card ignores closeHelpScreenService and stays, but stops on
            // closeSpamScreenService. The plain closeScreenService action falls to else and closes
            // every card type.
            when (intent.action) {
                "closeSpamScreenService" -> if (type == ScreenToastWorkManager.SHOW_TYPE_SPAM) stopSelf()
                "closeHelpScreenService" -> if (type == ScreenToastWorkManager.SHOW_TYPE_HELP_CENTER) stopSelf()
                else -> stopSelf()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannelWithoutBadge(
                this, R.string.noti_channel_id_screen_toast, R.string.noti_channel_name_screen_toast,
                vibration = false, importance = NotificationManager.IMPORTANCE_LOW
            )
            // Foreground on Android 8+ with notification 1323, a different id from the 1325 the
            // safe-call card uses.
            startForeground(1323, NotificationHelper.buildNotification(
                this, getString(R.string.noti_channel_id_screen_toast), getString(R.string.noti_channel_name_screen_toast)
            ))
        }
        val filter = IntentFilter("closeScreenService").apply {
            addAction("closeSpamScreenService")
            addAction("closeHelpScreenService")
        }
        // Only senders holding the call_screen permission can deliver these actions. The receiver
        // lives from here until onDestroy unregisters it.
        ContextCompat.registerReceiver(this, closeReceiver, filter,
            "kr.co.allabex.allabex.permission.call_screen", null, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Without data, or when neither logged in nor outside the Play Store, nothing is shown.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val data = intent?.getParcelableExtra<CheatSearchContent>("data")
        // Stops when the payload or its searchKeyword is missing, or when a logged-out user is on
        // a Play Store build. A logged-out user for whom isNotPlayStore is true still gets the
        // card.
        if (data?.searchKeyword == null || !(tokenRepository.isLoggedIn() || DeviceUtils.isNotPlayStore())) {
            stopSelf()
            return START_NOT_STICKY
        }
        // Stored before showScreen runs, so the close receiver matches against this payload's
        // type.
        fraudContent = data
        try {
            showScreen(data)
        } catch (e: Exception) {
            // Without the draw-over-apps permission addView throws.
            Timber.e(e)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    private fun showScreen(data: CheatSearchContent) {
        // Removes the previous card first, so a second start command replaces it instead of adding
        // a second overlay.
        removeScreen()
        val popup = CallScreenPopupBinding.inflate(android.view.LayoutInflater.from(this))
        binding = popup
        when (data.showType) {
            ScreenToastWorkManager.SHOW_TYPE_SPAM -> {
                popup.btnDetail.visibility = View.GONE
                popup.txtNum.text = TextHelper.formatPhoneNumber(data.searchKeyword)
                // A non-empty showMsg is formatted into screen_spam_msg_format; a null or empty
                // one falls back to the fixed screen_spam_msg.
                if (!data.showMsg.isNullOrEmpty()) {
                    popup.txtTitle.text = getString(R.string.screen_spam_msg_format, data.showMsg)
                } else {
                    popup.txtTitle.setText(R.string.screen_spam_msg)
                }
                popup.layoutHelpCenter.visibility = View.GONE
                popup.layoutScam.visibility = View.VISIBLE
            }
            ScreenToastWorkManager.SHOW_TYPE_FRAUD -> {
                popup.txtNum.text = TextHelper.formatPhoneNumber(data.searchKeyword)
                popup.txtTitle.setText(R.string.screen_fraud_msg)
                popup.btnDetail.visibility = View.VISIBLE
                popup.layoutHelpCenter.visibility = View.GONE
                popup.layoutScam.visibility = View.VISIBLE
            }
            ScreenToastWorkManager.SHOW_TYPE_HELP_CENTER -> {
                if (data.showMsg.isNullOrEmpty()) popup.txtMsgHelpCenter.setText(R.string.help_center_call_screen_default)
                else popup.txtMsgHelpCenter.text = data.showMsg
                popup.layoutScam.visibility = View.GONE
                popup.layoutHelpCenter.visibility = View.VISIBLE
            }
            else -> {
                // An unknown showType stops the service before any window work, so nothing is
                // added; the inflated binding stays unattached.
                stopSelf()
                return
            }
        }
        // The same window setup as the safe-call card: an overlay type by API level, not
        // focusable, outside touches passed through, and shown over the lock screen.
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            PixelFormat.TRANSPARENT
        )
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // A quarter down the screen, as the work form of this popup places it.
        params.y = resources.displayMetrics.heightPixels / 4
        wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Listeners are attached only after addView returns, so a card whose addView throws never
        // gets them, and the catch in onStartCommand stops the service.
        wm.addView(popup.root, params)

        val touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        // Both close buttons share the CLOSE code. The detail button, visible only on fraud cards,
        // uses DETAIL.
        popup.btnCloseScam.setOnClickListener(ViewClickDispatcher(this, CLOSE))
        popup.btnCloseHelpCenter.setOnClickListener(ViewClickDispatcher(this, CLOSE))
        popup.btnDetail.setOnClickListener(ClickListenerAdapter(this, DETAIL))
        popup.root.setOnTouchListener(ScreenToastTouchListener(this, touchSlop))
    }

    private fun removeScreen() {
        // Only an attached card is removed, which also keeps the lateinit wm from being read
        // before showScreen set it. binding is cleared in every case.
        binding?.root?.takeIf { it.isAttachedToWindow }?.let { wm.removeView(it) }
        binding = null
    }

    override fun onDestroy() {
        try {
            // Releases the receiver registered in onCreate; failures are only logged, so
            // super.onDestroy still runs.
            unregisterReceiver(closeReceiver)
            removeScreen()
        } catch (e: Exception) {
            Timber.e(e)
        }
        super.onDestroy()
    }

    companion object {
        /** ViewClickDispatcher's stopSelf branch and ClickListenerAdapter's detail branch. */
        const val CLOSE = -1
        const val DETAIL = 28
    }
}
