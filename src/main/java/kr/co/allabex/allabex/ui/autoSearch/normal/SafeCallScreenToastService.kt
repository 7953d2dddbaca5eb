/*
 * Shows a floating help-center card over other apps while a safe-number call rings. Each start
 * command reads the stored request JSON from FraudSearchRepository, creates the overlay on the
 * first run only, and refreshes its text. Repeated starts therefore update one card instead of
 * stacking new ones. An empty or unreadable record, a failed addView or the close button all lead
 * to stopSelf, and onDestroy then removes the card. addCallView passes this service and a touch
 * slop to FloatingViewTouchListener for dragging.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.databinding.CallScreenPopupBinding
import kr.co.allabex.allabex.utils.NotificationHelper
import org.json.JSONObject
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * 안심번호 전화 수신 중 요청자 정보를 화면 위에 띄우는 서비스. CallReceiver starts it when the ringing
 * number is the one FCMService stored from a "fraud_contact_call" push, and stops it when the call
 * ends. FloatingViewTouchListener drags the view.
 */
class SafeCallScreenToastService : Service() {
    /**
     * Resolved from Koin when the service object is constructed, before onCreate runs, so the
     * FraudSearchRepository definition must already be loaded.
     */
    private val fraudSearchRepository: FraudSearchRepository = get()

    /**
     * windowManager, layoutParams and callView are set together, only after addView succeeds.
     * Until then callView stays null, which is what onStartCommand checks before adding a view.
     */
    var windowManager: WindowManager? = null
    var layoutParams: WindowManager.LayoutParams? = null
    var callView: View? = null
    private var popup: CallScreenPopupBinding? = null
    var attached = false
    /** Raw Y of the press, the anchor of the drag slop. */
    var pendingState = 0
    /** Raw Y of the last move. */
    var mode = 0

    override fun onCreate() {
        super.onCreate()
        // On Android 8 and later the service goes foreground at once, with notification 1325 on a
        // low-importance channel. Below that it runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannelWithoutBadge(
                this, R.string.noti_channel_id_safecall_screen_toast, R.string.noti_channel_name_safecall_screen_toast,
                vibration = false, importance = NotificationManager.IMPORTANCE_LOW
            )
            startForeground(1325, NotificationHelper.buildNotification(
                this, getString(R.string.noti_channel_id_safecall_screen_toast),
                getString(R.string.noti_channel_name_safecall_screen_toast)
            ))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Shows the stored title and content of the safe-call request; with no stored info it stops.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // An empty string means no request is stored. A non-empty string must be a JSON
            // object, or JSONObject throws and the catch stops the service.
            val info = fraudSearchRepository.loadSafeCallIncomingInfo()
            if (info.isEmpty()) {
                stopSelf()
                return START_NOT_STICKY
            }
            val json = JSONObject(info)
            // The view is added on the first start only; later starts reuse it and only replace
            // the text.
            if (callView == null) addCallView()
            // popup is assigned in addCallView right after addView succeeds, so it is set here.
            // optString gives "" for a missing key and "null" for a JSON null, and both are
            // dropped. For example, {"title":"Help","content":null} shows just Help.
            popup!!.txtMsgHelpCenter.text = listOf(json.optString("title"), json.optString("content"))
                .filter { it.isNotEmpty() && it != "null" }.joinToString("\n")
        } catch (e: Exception) {
            // Without the draw-over-apps permission addView throws.
            Timber.e(e)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    private fun addCallView() {
        val popup = CallScreenPopupBinding.inflate(LayoutInflater.from(this))
        popup.layoutScam.visibility = View.GONE
        popup.layoutHelpCenter.visibility = View.VISIBLE
        popup.btnCloseHelpCenter.setOnClickListener { stopSelf() }
        // Wraps its content. The overlay window type depends on the API level. NOT_FOCUSABLE
        // leaves key input with the app underneath, NOT_TOUCH_MODAL lets touches outside the card
        // pass through, and SHOW_WHEN_LOCKED shows the card over the lock screen.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            PixelFormat.TRANSPARENT
        )
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Centered horizontally and a quarter of the way down: on a 2400 px tall screen, y is 600
        // px from the top.
        params.y = resources.displayMetrics.heightPixels / 4
        val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // addView runs before any field is stored, so if it throws, callView stays null and the
        // catch in onStartCommand stops the service.
        manager.addView(popup.root, params)
        windowManager = manager
        layoutParams = params
        callView = popup.root
        this.popup = popup
        // 10 dp in pixels, for example 30 px at density 3.0, used as the drag threshold.
        val touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        popup.root.setOnTouchListener(FloatingViewTouchListener(this, touchSlop,
            FloatingViewTouchListener.TOUCH_LISTENER_FOR_SAFE_CALL_SCREEN_TOAST_SERVICE))
    }

    override fun onDestroy() {
        try {
            // Removes the view only while it is still attached, so a card that was never added is
            // skipped; any other failure is only logged.
            callView?.takeIf { it.isAttachedToWindow }?.let { windowManager?.removeView(it) }
        } catch (e: Exception) {
            Timber.e(e)
        }
        callView = null
        super.onDestroy()
    }
}
