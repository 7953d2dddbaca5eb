/*
 * Runs as a WorkManager worker that shows a call-screen popup over other apps and later takes it
 * down. doWork only posts a TaskRunnable of type 2 to the main looper and returns success at once,
 * so the popup is built, filled from inputData and attached after the worker has finished. That
 * runnable registers the three close receivers, sets windowManager, layoutParams, binding and
 * screenData, and uses getAvailableHeight, showCallMessage, dismissOverlay and stopWork.
 * dismissOverlay undoes both the receiver registrations and the attached view, and is reached from
 * the receivers, from onStopped and from each failure path in the runnable.
 */
package kr.co.allabex.allabex.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.Display
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CheatSearchContent
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.databinding.CallScreenPopupBinding
import timber.log.Timber

class ScreenToastWorkManager(
    val context: Context,
    workerParams: WorkerParameters,
    val settingsRepository: SettingsRepository,
    val tokenRepository: TokenRepository,
) : Worker(context, workerParams) {

    /**
     * Set in TaskRunnable before getAvailableHeight is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var windowManager: WindowManager
    lateinit var layoutParams: WindowManager.LayoutParams
    var lastTouchY = 0
    var isShowing = false
    /**
     * Parsed from the dataStr input; the spam and help-center receivers read its showType to
     * decide whether to close.
     */
    var screenData: CheatSearchContent? = null //데이터 저장용
    var binding: CallScreenPopupBinding? = null//binding 사용
    val gson = Gson()



    /**
     * Closes the popup for every show type when a closeScreenService broadcast arrives.
     */
    val closeServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("closeServiceReceiver 진입")
            dismissOverlay()
            stopWork()
        }
    }

    /**
     * Closes only a spam popup (showType 1); for fraud or help-center popups, or while screenData
     * is still null, the broadcast is ignored.
     */
    val closeSpamServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("closeSpamServiceReceiver 진입")
            if (screenData?.showType == SHOW_TYPE_SPAM) {
                dismissOverlay()
                stopWork()
            }
        }
    }

    /**
     * Same pattern as the spam receiver, but reacts only to showType 3.
     */
    val closeHelpServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("closeHelpServiceReceiver 진입")
            if (screenData?.showType == SHOW_TYPE_HELP_CENTER) {
                dismissOverlay()
                stopWork()
            }
        }
    }

    companion object {
        /**
         * Unique work name that stopWork cancels.
         */
        const val TAG = "callScreen"
        /**
         * Keys into the worker's inputData: dataStr holds the JSON for CheatSearchContent, and
         * isAllaBexNum is a flag read with default false.
         */
        const val dataStr = "dataStr"
        const val isAllaBexNum = "isAllaBexNum"
        /**
         * Compared against CheatSearchContent.showType in TaskRunnable and in the receivers.
         */
        const val SHOW_TYPE_SPAM: Int = 1 //스팸전화
        const val SHOW_TYPE_FRAUD: Int = 2 //사기번호
        const val SHOW_TYPE_HELP_CENTER: Int = 3 //더치트 공식 전화
    }

    /**
     * Each unregister has its own try because unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered, and one failure must not skip the others or the view
     * removal.
     */
    fun dismissOverlay() {
        try {
            context.unregisterReceiver(closeServiceReceiver)
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            context.unregisterReceiver(closeSpamServiceReceiver)
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            context.unregisterReceiver(closeHelpServiceReceiver)
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            // Removes the view only when it is attached, and fetches a WindowManager here instead
            // of using the lateinit field, so this step does not depend on that field having been
            // set.
            if (binding!!.rootView.isAttachedToWindow) {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.removeView(binding!!.rootView)
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }

    }

    /**
     * Below API 30 the display size is used as is; from API 30 the window bounds minus the top and
     * bottom system bar insets (counted even when the bars are hidden), e.g. bounds 2400, top 100,
     * bottom 48 gives 2252.0.
     */
    fun getAvailableHeight(): Double {
        val height =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val display: Display = windowManager.defaultDisplay
                Point().also { display.getSize(it) }.y
            } else {
                val windowMetrics = windowManager.currentWindowMetrics
                val windowInsets = windowMetrics.windowInsets
                val insets = windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
                windowMetrics.bounds.height() - insets.bottom - insets.top
            }
        return height.toDouble()
    }

    fun showCallMessage(msg: String?) {
        Timber.d("더치트 공식 전화임")
        // A null or empty msg shows the default help-center string with characters 0 to 7 in blue;
        // setSpan throws if that text is shorter than 8, which is logged and leaves it uncolored.
        if (msg.isNullOrEmpty()) {
            binding?.txtMsgHelpCenter?.setText(R.string.help_center_call_screen_default)
            val text = binding?.txtMsgHelpCenter?.text as Spannable
            try {
                text.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.blue
                        )
                    ),
                    0, 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            binding?.txtMsgHelpCenter?.text = msg
        }
        // Both branches end by swapping from the scam layout to the help-center layout.
        binding?.layoutScam?.visibility = View.GONE
        binding?.layoutHelpCenter?.visibility = View.VISIBLE
    }

    /**
     * Cancels by unique name, so it affects whatever work is enqueued as callScreen, not only this
     * instance.
     */
    fun stopWork() {
        WorkManager.getInstance(context).cancelUniqueWork(TAG)
    }

    override fun doWork(): Result {
        // The popup is a window with views, so building it is handed to the main thread; returning
        // success here does not wait for it.
        val handler = Handler(Looper.getMainLooper())
        handler.post(TaskRunnable(this, 2))
        return Result.success()
    }

    /**
     * Removes the popup and receivers when WorkManager stops this worker.
     */
    override fun onStopped() {
        Timber.d("workManager onStopped")
        dismissOverlay()
        super.onStopped()
    }
}
