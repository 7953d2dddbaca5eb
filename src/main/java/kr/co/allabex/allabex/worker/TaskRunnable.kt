/*
 * Dispatches a deferred action on type, casting target to the class that action needs: type 0
 * cancels the fraudAutoSearch unique work, type 1 shows target as a toast string, and every other
 * type builds the call-screen popup for a ScreenToastWorkManager. A type and target that do not
 * match make the cast throw ClassCastException. For the popup, run registers the close receivers,
 * inflates and attaches the overlay window, then decides from settings and inputData whether to
 * parse and show search data or the default help-center text. Every failure path calls
 * dismissOverlay and then stopWork, releasing receivers and window and cancelling the callScreen
 * unique work.
 */
package kr.co.allabex.allabex.worker

import android.content.Context
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.work.WorkManager
import kotlin.math.roundToInt
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CheatSearchContent
import kr.co.allabex.allabex.databinding.CallScreenPopupBinding
import kr.co.allabex.allabex.ui.autoSearch.normal.FloatingViewTouchListener
import kr.co.allabex.allabex.ui.certificate.ViewClickListener
import kr.co.allabex.allabex.ui.community.lists.ClickDispatcher
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.TextHelper
import timber.log.Timber

class TaskRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as FraudAutoSearchWorkManager).apply {
                    // Cancels by unique name, using the target worker only for its context.
                    WorkManager.getInstance(context).cancelUniqueWork("fraudAutoSearch")
                }
            }
            1 -> {
                    // Uses the application context from App.instance, so no caller context is
                    // needed.
                    Toast.makeText(App.instance.appContext, target as String, Toast.LENGTH_SHORT).show()
            }
            else -> {
                (target as ScreenToastWorkManager).apply {
                    //닫기 broadcast
                    val intentFilter = IntentFilter("closeScreenService")
                    // From API 33 the receiver is registered not exported through a helper call;
                    // earlier, only senders holding the call_screen permission reach it. Receivers
                    // are registered before the window so that dismissOverlay, called on any later
                    // failure, finds all three to unregister.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        com.zenrovel.sdk.cashbutton.ui.common.landing.PrivateReceiverRegistrar.registerNotExported(context, closeServiceReceiver,
                            intentFilter)
                    } else {
                        context.registerReceiver(closeServiceReceiver,
                            intentFilter,
                            "kr.co.allabex.allabex.permission.call_screen",
                            null)
                    }

                    // Spam-only close action; the receiver itself also checks showType 1.
                    val intentFilter1 =
                        IntentFilter("closeSpamScreenService")
                    // From API 33, Context.RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
                    // out; before that, the permission string does the filtering.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(closeSpamServiceReceiver,
                            intentFilter1, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        context.registerReceiver(closeSpamServiceReceiver,
                            intentFilter1,
                            "kr.co.allabex.allabex.permission.call_screen",
                            null)
                    }

                    // Help-center-only close action, checked against showType 3 inside the
                    // receiver.
                    val intentFilter2 =
                        IntentFilter("closeHelpScreenService")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(closeHelpServiceReceiver,
                            intentFilter2, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        context.registerReceiver(closeHelpServiceReceiver,
                            intentFilter2,
                            "kr.co.allabex.allabex.permission.call_screen",
                            null)
                    }

                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // binding is set before the try, so the failure path's dismissOverlay has a
                    // view to test for attachment.
                    binding = CallScreenPopupBinding.inflate(inflater)
                    // TYPE_APPLICATION_OVERLAY is the overlay window type from API 26 and
                    // TYPE_PHONE before it. FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL leave key
                    // events and touches outside the popup to the window below, and the two
                    // keyguard flags let it appear over the lock screen.
                    try {
                        //setting the layout parameters
                        layoutParams = WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            else WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                            PixelFormat.TRANSPARENT)
                        // With TOP gravity, layoutParams.y is an offset down from the top edge.
                        layoutParams.gravity = Gravity.TOP.or(Gravity.CENTER_HORIZONTAL)

                        //Init the window manager
                        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        //place the popup at a quarter of the window height
                        layoutParams.y = (getAvailableHeight() * 0.25).toInt()

                        // Init View
                        windowManager.addView(binding?.rootView, layoutParams)
                        // 10dp converted to pixels and rounded, e.g. 30 at density 3.0; passed to
                        // FloatingViewTouchListener together with the worker and 2.
                        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            context.resources.displayMetrics).roundToInt()

                        //listen to clicks and touches
                        binding?.btnCloseScam?.setOnClickListener(ViewClickListener(this,
                            14))
                        binding?.btnCloseHelpCenter?.setOnClickListener(ClickDispatcher(this,
                            13))
                        binding?.btnDetail?.setOnClickListener(
                            com.kakao.adfit.common.inappbrowser.widget.OpenScreenClickListener(this, 19))
                        binding?.rootView?.setOnTouchListener(FloatingViewTouchListener(this,
                            px, 2))
                    } catch (e: Exception) {

                        // The overlay is removed, the work is cancelled and the data handling
                        // below is skipped.
                        Timber.e(e)
                        Timber.d("stopSelf 3")
                        dismissOverlay()
                        stopWork()
                        // Leaves run entirely, so no data is parsed after a failed window setup.
                        return
                    }
                    // The data is parsed when fraud search mode is on or the number is not flagged
                    // by isAllaBexNum. Otherwise the default help center text is shown.
                    if (settingsRepository.loadFraudSearchMode() || !inputData.getBoolean(
                            ScreenToastWorkManager.isAllaBexNum,
                            false
                        )
                    ) {
                        // Reached e.g. when fraud search mode is off and isAllaBexNum is absent,
                        // since the flag then reads false. A missing key gives null and stops the
                        // work just as an empty string does.
                        val dataStr = inputData.getString(ScreenToastWorkManager.dataStr)
                        if (dataStr.isNullOrEmpty()) {
                            Timber.d("stopSelf 4")
                            dismissOverlay()
                            stopWork()
                            return
                        }
                        //데이터 처리

                        try {
                            // A parse failure is only logged; screenData then stays unset and the
                            // keyword check below stops the work.
                            screenData = gson.fromJson(dataStr,
                                CheatSearchContent::class.java)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        // Also true when screenData is null, so one check covers both a failed
                        // parse and a missing keyword.
                        if (screenData?.searchKeyword == null) {
                            Timber.d("stopSelf 5")
                            dismissOverlay()
                            stopWork()
                            return
                        }

                        // Views are filled only when tokenRepository.isLoggedIn() or
                        // DeviceUtils.isNotPlayStore() is true; otherwise the popup stays attached
                        // as inflated.
                        screenData?.let { data ->
                            if (tokenRepository.isLoggedIn() || DeviceUtils.isNotPlayStore()) {
                                try {
                                    Timber.d("showScreenUI data : $data")
                                    // Spam and fraud both show the formatted number in the scam
                                    // layout and hide the help-center layout; they differ in the
                                    // title and in whether btnDetail is visible.
                                    when (data.showType) {
                                        ScreenToastWorkManager.SHOW_TYPE_SPAM -> {
                                            //스팸전화
                                            Timber.d("스팸 전화임")
                                            binding?.btnDetail?.visibility = View.GONE
                                            binding?.txtNum?.text =
                                                TextHelper.formatPhoneNumber(data.searchKeyword)

                                            // A non-empty showMsg is inserted into the
                                            // screen_spam_msg_format string; otherwise the fixed
                                            // spam message is used.
                                            if (!data.showMsg.isNullOrEmpty()) {
                                                binding?.txtTitle?.text =
                                                    String.format(context.getString(R.string.screen_spam_msg_format),
                                                        data.showMsg)
                                            } else {
                                                binding?.txtTitle?.setText(R.string.screen_spam_msg)
                                            }
                                            binding?.layoutHelpCenter?.visibility = View.GONE
                                            binding?.layoutScam?.visibility = View.VISIBLE
                                        }
                                        ScreenToastWorkManager.SHOW_TYPE_FRAUD -> {
                                            //사기번호
                                            Timber.d("사기 전화임")
                                            binding?.txtNum?.text =
                                                TextHelper.formatPhoneNumber(data.searchKeyword)
                                            binding?.txtTitle?.setText(R.string.screen_fraud_msg)
                                            binding?.btnDetail?.visibility = View.VISIBLE
                                            binding?.layoutHelpCenter?.visibility = View.GONE
                                            binding?.layoutScam?.visibility = View.VISIBLE

                                        }
                                        // A null or empty showMsg falls back to the default
                                        // help-center text inside showCallMessage.
                                        ScreenToastWorkManager.SHOW_TYPE_HELP_CENTER -> {
                                            showCallMessage(data.showMsg)
                                        }
                                        else -> {

                                            // Any other showType, such as 0 or 4, has no layout to
                                            // show, so the popup is removed and the work is
                                            // cancelled.
                                            Timber.d("stopSelf 8")
                                            dismissOverlay()
                                            stopWork()
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any exception while filling views ends the same way as an
                                    // unknown show type.
                                    Timber.e(e)
                                    Timber.d("stopSelf 9")
                                    dismissOverlay()
                                    stopWork()
                                }

                            }
                        } ?: run {
                            stopWork()
                        }

                    } else {
                        //자동검색모드가 아니고 더치트 번호인 경우 기본 안내 문구를 띄움
                        showCallMessage(null)

                    }

                }
            }
        }
    }
}
