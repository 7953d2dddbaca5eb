/*
 * Exposes the SDK's public entry points as a thin layer over CashButtonSetting and
 * CashButtonBehavior. The read-only properties forward to CashButtonSetting each time they are
 * read, and appData writes back through it. The action methods open screens, dialogs or the
 * floating button over the activity the caller passes in. start opens the dashboard only after the
 * access request answers that access is permitted.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelAppData
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

/** Public entry points of the SDK, on top of CashButtonSetting. */
object CashButtonConfig {
    val isInitialized: Boolean get() = CashButtonSetting.isInitialized()
    val inspecting: Boolean get() = CashButtonSetting.inspecting
    val isHaruWeatherApp: Boolean get() = CashButtonSetting.isHaruWeatherApp
    val appBarIconResID: Int get() = CashButtonSetting.appBarIconResID
    val cashButtonStoreLandingComment: String? get() = CashButtonSetting.cashButtonStoreLandingComment
    val onSocialLoginClickListener: View.OnClickListener? get() = CashButtonSetting.socialLoginClickListener

    /**
     * Assigning null does not clear the data: the setter stores a fresh default ZenrovelAppData
     * instead. Reading returns whatever CashButtonSetting holds, and the getter's type still
     * allows null.
     */
    var appData: ZenrovelAppData?
        get() = CashButtonSetting.externalAppData
        set(value) { CashButtonSetting.updateExternalAppData(value ?: ZenrovelAppData()) }

    /** Opens the inquiry screen. */
    fun actionSuggestion(activity: Activity) {
        com.zenrovel.sdk.cashbutton.ui.common.channeltalk.ChannelTalkWebViewActivity.start(activity)
    }

    fun getCashButtonState(): Boolean = CashButtonSetting.cashButtonStatus

    fun showCashButtonSnoozePopup(activity: Activity, callback: ICashButtonSnoozeCallback) {
        com.zenrovel.sdk.cashbutton.core.widget.dialog.SnoozeSettingPopupDialog.create(activity, callback).show()
    }

    fun setCashButtonChannelingCallback(callback: ICashButtonChannelingCallback?) {
        CashButtonSetting.updateCashButtonChannelingCallback(callback)
    }

    /** Opens the dashboard once access is permitted. */
    fun start(activity: Activity) {
        // The dashboard opens inside the callback, so nothing happens until the access request
        // answers. A false answer is only logged.
        CashButtonBehavior.Access.requestPermitAccess(activity) { permitted ->
            LogTracer.i { "CashButtonConfig@start { permitted: $permitted }" }
            if (permitted) AvtDashBoardMainActivity.start(activity)
        }
    }

    /** Launches the floating (channeling) button over activity. */
    internal fun show(activity: Activity, callback: IButtonCallback) {
        val layout = com.zenrovel.sdk.cashbutton.core.widget.FloatingButtonLayout(activity)
        // Each call attaches a new layout to the activity's content view, so it draws over that
        // activity only. A second call adds a second layout.
        activity.findViewById<android.view.ViewGroup>(android.R.id.content).addView(layout)
        // callback.onSuccess receives this same layout once show's completion runs. onFailure is
        // never called from here.
        layout.show { callback.onSuccess(layout) }
    }
}
