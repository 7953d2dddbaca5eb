/*
 * Shows a draggable capture icon as an overlay window above other apps, plus a second overlay
 * built from a delete layout that starts hidden. onCreate measures the screen, picks the overlay
 * window type by SDK level, adds both views and hands the icon's touch handling to
 * FloatingViewTouchListener. onStartCommand needs both the imgPath and imgName extras, or the
 * service stops. It also stops after 20 seconds, in landscape, on a setup failure or on a system
 * timeout, and onDestroy removes whichever views exist.
 */
package kr.co.allabex.allabex.ui.search.capture

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.app.NotificationCompat

import kotlin.math.roundToInt

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.autoSearch.normal.FloatingViewTouchListener

import timber.log.Timber

class ScreenBallService : Service() {

    lateinit var mContext: Context

    var photoView: RelativeLayout? = null
    var ballWindowManager: WindowManager? = null
    var deleteWindowManager: WindowManager? = null
    var ballView: View? = null
    var deleteView: View? = null
    var deleteTrashTop: ImageView? = null
    var deleteFrameButton: ImageView? = null

    //화면의 가로 길이
    var savedDisplayWidth = 0

    var ballOffsetX = 0
    var ballOffsetY = 0
    var dragOffset = 0
    /**
     * Filled with the default display's size in pixels in onCreate; they stay 0 if that step
     * throws.
     */
    var displayWidth = 0
    var displayHeight = 0

    var deleteLayoutParams: WindowManager.LayoutParams? = null
    var ballLayoutParams: WindowManager.LayoutParams? = null

    var touchStartTime: Long = 0

    var isDragging = false
    var isDeleteVisible = false

    var imagePath: String? = null
    var imageName: String? = null

    /**
     * Start position of the icon in pixels on both axes. With TOP or LEFT gravity this places it
     * 150 px from the left and top edges.
     */
    val ballMargin = 150
    val notificationId = 35

    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        Timber.d("Screenball Service 진입")

        super.onCreate()

        mContext = this

        // stopSelf only asks the system to stop the service, so the rest of onCreate still runs;
        // anything it adds is removed in onDestroy.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Timber.d("가로 모드라서 종료")
            stopSelf()
        }
        // Stops the service 20 seconds after creation, whatever its state; the stop is posted on
        // the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            stopSelf()
        }, 20000)

        // From API 26 on, the service runs in the foreground with this notification before any
        // overlay is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val CHANNEL_ID = getString(R.string.noti_channel_id_screenball)
            val CHANNEL_NM = getString(R.string.noti_channel_name_screenball)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notification = NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.i_ico_noti)
                .setContentTitle("서비스")
                .setContentText(CHANNEL_NM)
                .setAutoCancel(true)
                .setSound(soundUri)
                .build()

            startForeground(notificationId, notification)
        }


        // Any failure while measuring the screen or adding the windows is logged, and the service
        // stops.
        try {
            //윈도우 매니저 별 공통 부분
            val display = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
            val size = Point()
            display.getSize(size)
            displayWidth = size.x
            displayHeight = size.y
            savedDisplayWidth = displayWidth

            // Below API 26 the overlays use TYPE_SYSTEM_ERROR; from API 26 on, apps must use
            // TYPE_APPLICATION_OVERLAY for windows over other apps.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ballLayoutParams = WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    DEFAULT_FLAG,
                    PixelFormat.TRANSPARENT
                )

                deleteLayoutParams = WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    DEFAULT_FLAG,
                    PixelFormat.TRANSPARENT
                )
            } else {
                ballLayoutParams = WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    DEFAULT_FLAG,
                    PixelFormat.TRANSPARENT
                )

                deleteLayoutParams = WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    DEFAULT_FLAG,
                    PixelFormat.TRANSPARENT
                )
            }

            ballLayoutParams!!.gravity = Gravity.TOP or Gravity.LEFT
            ballLayoutParams!!.y = ballMargin
            ballLayoutParams!!.x = ballMargin

            ballWindowManager = mContext.getSystemService(WINDOW_SERVICE) as WindowManager
            ballView =
                (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.call_screen_icon,
                    null
                )
            // Adding a window over other apps throws if the app may not draw overlays, and that
            // ends in the catch below.
            ballWindowManager!!.addView(ballView, ballLayoutParams)


            // The delete window is centred and is added while GONE, so it takes no space until it
            // is made visible.
            deleteLayoutParams!!.gravity = Gravity.CENTER
            deleteWindowManager = (mContext.getSystemService(WINDOW_SERVICE)) as WindowManager
            deleteView =
                (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.call_screen_icon_delete,
                    null
                )

            deleteFrameButton =
                deleteView!!.findViewById(R.id.frame_delete_screen_button) as ImageView

            deleteTrashTop = deleteView!!.findViewById(R.id.delete_screen_trash_top) as ImageView

            deleteView!!.visibility = View.GONE

            deleteWindowManager!!.addView(deleteView, deleteLayoutParams)
            // If an earlier step threw, photoView stays null, and the photoView!! below throws
            // into the second catch, which also stops the service.
            photoView = ballView!!.findViewById(R.id.photo_view)
        } catch (e: Exception) {
            Timber.e(e)
            stopSelf()
        }

        try {
            // Converts 10 dp and 20 dp to pixels with the screen density; at density 3.0 this
            // gives 30 px and 60 px after rounding.
            val icon_width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                resources.displayMetrics
            )
            val icon_height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                resources.displayMetrics
            )

            val MARGIN_EDGE = icon_width.roundToInt()
            val MARGIN_BOTTOM = icon_height.roundToInt()
            photoView!!.setBackgroundResource(R.drawable.i_ico_capt_logo)

            // The listener receives this service, the 10 dp edge margin in pixels and the value 1.
            ballView!!.setOnTouchListener(
                FloatingViewTouchListener(
                    this, MARGIN_EDGE, 1
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
            stopSelf()
        }
    }

    /**
     * Only views that were created are removed. removeView throws IllegalArgumentException for a
     * view that was never added, and that exception is logged here.
     */
    override fun onDestroy() {
        try {
            if (deleteView != null) {
                val wm = getSystemService(WINDOW_SERVICE) as WindowManager
                wm.removeView(deleteView)
            }
            if (ballView != null) {
                val wm = getSystemService(WINDOW_SERVICE) as WindowManager
                wm.removeView(ballView)
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }

        super.onDestroy()
    }

    /**
     * Both extras must be present and must read as non-null strings, because getStringExtra can
     * still return null when the extra holds null or another type.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent?.hasExtra("imgPath") == true && intent.hasExtra("imgName")) {
            imagePath = intent.getStringExtra("imgPath")
            imageName = intent.getStringExtra("imgName")

            if (imageName == null || imagePath == null) {
                stopSelf()
            } else {
                ballView!!.visibility = View.VISIBLE
            }
        } else {
            stopSelf()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * System callback for when the foreground service reaches its allowed running time; the
     * service stops itself in response.
     */
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        Timber.d("onTimeOut 호출")
        stopSelf()
    }

    companion object {
        /**
         * Not focusable and not touch modal, so key input stays with the app beneath and touches
         * outside the window pass through. The window is also shown over the lock screen and asks
         * to dismiss the keyguard.
         */
        private const val DEFAULT_FLAG =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD

    }
}
