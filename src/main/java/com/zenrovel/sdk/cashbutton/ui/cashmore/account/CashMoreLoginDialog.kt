/*
 * Builds a full-screen, non-cancelable login dialog with an auth-code button and, when
 * CashButtonConfig holds a social login listener, social login buttons. The auth-code button opens
 * CashMoreLoginAuthCodeDialog on the host activity. A social button is made visible only when its
 * SDK class can be loaded at runtime, and it calls the configured listener. The factories register
 * the dialog with its host, show wires the buttons before displaying, and back press closes the
 * dialog and passes the back press on to the activity.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore.account

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtCmLoginDialogBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootFragment
import java.lang.ref.WeakReference

class CashMoreLoginDialog private constructor(
    val activity: Activity
) : BaseCustomDialog<AvtCmLoginDialogBinding>(
    activity,
    R.style.Zenrovel_Widget_Dialog_Popup,
) {
    companion object {
        @JvmStatic
        fun onAuthCodeClick(dialog: CashMoreLoginDialog, view: android.view.View?) {
            dialog.leakView?.avtCmLdBtAuthCode?.performClick()
        }

        /**
         * An AppRootActivity tracks the dialog itself; any other activity has it recorded in
         * AppConstants.DialogSet.
         */
        fun create(activity: Activity): CashMoreLoginDialog {
            return CashMoreLoginDialog(activity)
                .apply {
                    when (activity) {
                        is AppRootActivity -> {
                            activity.addDialogView(this)
                        }

                        else -> {
                            AppConstants.DialogSet.add(activity, this)
                        }
                    }
                }
        }

        /**
         * Returns null when the fragment is null or has no activity.
         */
        fun create(fragment: AppRootFragment?): CashMoreLoginDialog? {
            if (fragment == null) {
                return null
            }
            return fragment.activity?.let { activity ->
                CashMoreLoginDialog(activity)
                    .apply {
                        fragment.addDialogView(this)
                    }
            }
        }

    }

    private val sourceName = "CashMoreLoginDialog"

    init {
        this.window?.also { window ->
            val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            window.attributes = layoutParams
        }
        // Because the dialog is not cancelable, neither back nor an outside touch dismisses it on
        // its own; onBackPressed below handles back explicitly.
        this@CashMoreLoginDialog.setCancelable(false)
    }

    private val weakActivity: WeakReference<Activity> = WeakReference<Activity>(activity)

    /**
     * Runs on every show, before display.
     */
    private fun onPreDialogShow() {
        //Auth code event
        leakView?.avtCmLdBtAuthCode?.setOnClickListener {
            // Opens the auth-code dialog only while the host is alive; this dialog is not
            // dismissed here.
            weakActivity.get()?.takeIf { it.isAlive() }?.also { activity ->
                CashMoreLoginAuthCodeDialog.create(activity).show()
            }
        }

        // Login library (Kakao) Check and Add Listener
        if (CashButtonConfig.onSocialLoginClickListener == null) return
        // This is reached only when a social login listener is set. Otherwise the method has
        // already returned and the social buttons keep the visibility the layout gives them.
        val kakaoButton = leakView?.avtCmLdBtKakao
        val kakaoSdkButton = leakView?.avtCmLdBtKakao
        if (kakaoButton != null && kakaoSdkButton != null) {
            // key : Needed SDK Path, Button : Add Listeners
            val importSdkList = hashMapOf<String, LinearLayout>(
                "com.kakao.auth.KakaoSDK" to kakaoButton,
                "com.kakao.sdk.common.KakaoSdk" to kakaoSdkButton,
            )
            // Import SDK check Log
            LogTracer.i { "======================= Check Import Social SDK =======================" }
            // An entry whose class loads has its button made visible and wired to the social
            // listener, and the load is logged. An entry whose class does not load is skipped.
            for (sdk in importSdkList) {
                try {
                    // Class.forName throws when the class is not on the classpath, and the catch
                    // below absorbs it.
                    Class.forName(sdk.key)
                    sdk.value.visibility = View.VISIBLE
                    sdk.value.setOnClickListener(CashButtonConfig.onSocialLoginClickListener)
                    // Import Successful Log
                    LogTracer.i { "$sourceName@Import SDK : ${sdk.key}" }
                } catch (ignored: Throwable) {
                    // do nothing
                }
            }
            // Import SDK check Log
            LogTracer.i { "=======================================================================" }
        }
    }

    /**
     * super.onBackPressed does not close a non-cancelable dialog. So while the host is alive, this
     * dismisses the dialog if it is showing and then forwards back to the activity; if the host is
     * gone, nothing more happens.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        weakActivity.get()?.takeIf { it.isAlive() }?.also {
            if (isShowing) {
                dismiss()
            }
            activity.onBackPressed()
        }
    }

    /**
     * Wires the buttons and shows the dialog only when the host activity is still alive; otherwise
     * the call does nothing.
     */
    override fun show() {
        weakActivity.get()?.takeIf { it.isAlive() }?.also { activity ->
            onPreDialogShow()
            super.show()
        }
    }

}
