/*
 * Groups the setting writers into nested objects. saveAppKey, Snooze and Theme write to
 * PrefRepository, Options writes to AppConstants, and DashBoard and Pop keep their values only in
 * their own fields. Access reuses an earlier sign-in or runs FlowLogin, and makePartnerAppInfo
 * reads the host app's label and version.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.app.Application
import android.os.Build
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.PartnerAppInfo
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.launcher.entity.BuzzAdsPID
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import org.joda.time.DateTime

/** The SDK's own persistent behaviours behind CashButtonSetting's update methods. */
internal object CashButtonBehavior {

    fun makePartnerAppInfo(application: Application): PartnerAppInfo {
        // A failed package lookup is caught and leaves packageInfo null, so the version name falls
        // back to "" and the version code to 0.
        val packageInfo = runCatching { application.packageManager.getPackageInfo(application.packageName, 0) }.getOrNull()
        return PartnerAppInfo(
            packageName = application.packageName,
            appName = application.applicationInfo.loadLabel(application.packageManager).toString(),
            appVersionName = packageInfo?.versionName ?: "",
            appVersionCode = packageInfo?.let { if (Build.VERSION.SDK_INT >= 28) it.longVersionCode else @Suppress("DEPRECATION") it.versionCode.toLong() } ?: 0L,
        )
    }

    /** Stores the app's key; a new app id drops the account signed in under the old one. */
    fun saveAppKey(defaultAppID: String, defaultAppSecret: String, appTestMode: Boolean, buzzAdsPID: BuzzAdsPID?) {
        PrefRepository.App.run {
            // The check runs before appID is overwritten. An empty stored id, or the same id
            // passed again, keeps the signed-in account.
            if (appID.isNotEmpty() && appID != defaultAppID) PrefRepository.Account.clear()
            appID = defaultAppID
            appSecret = defaultAppSecret
            this.appTestMode = appTestMode
            // A null PID leaves the three stored media ids unchanged, while a PID with a null
            // field stores "" for that field.
            if (buzzAdsPID != null) {
                LogTracer.i(message = PrefRepository.App.UpdateAppDataPidLog(buzzAdsPID))
                nativeMID = buzzAdsPID.mainPID ?: ""
                feedContentMID = buzzAdsPID.feedContentPID ?: ""
                feedShoppingMID = buzzAdsPID.feedShoppingPID ?: ""
            } else {
                LogTracer.i(message = PrefRepository.App.UpdateAppDataNullPidLog)
            }
        }
    }

    object Access {
        /**
         * Signs the device in to the SDK's server once per process; callback(true) when the user
         * may use the SDK.
         */
        fun requestPermitAccess(activity: Activity, callback: (Boolean) -> Unit) {
            // Both the process flag and an account login must hold to skip the login flow.
            if (CashButtonSetting.isPermitAccess && AppConstants.Account.isLogin()) {
                callback(true)
                return
            }
            FlowLogin(object : FlowLogin.IFlowCallback {
                override fun onSuccess() = callback(true)

                override fun onFailure(failureType: FlowLogin.FlowLoginStatusType) {
                    LogTracer.e { "CashButtonBehavior@requestPermitAccess::onFailure # $failureType #" }
                    // Clearing the flag on failure makes the next call run the login flow again.
                    CashButtonSetting.updateIsPermitAccess(false)
                    callback(false)
                }
            }).requestFlow(activity)
        }
    }

    object DashBoard {
        /**
         * These values live only in this object, so they return to the defaults below when the
         * process restarts.
         */
        var guideMessage: String = ""
            private set
        var guideBackgroundColor: String = "#ffffff"
            private set
        var guideTextColor: String = "#000000"
            private set

        fun saveDashBoardGuideMessage(message: String, backgroundColor: String, textColor: String) {
            guideMessage = message
            guideBackgroundColor = backgroundColor
            guideTextColor = textColor
        }
    }

    object Options {
        fun setCashButtonOptions(useOverlay: Boolean, startPositionX: Float, startPositionY: Float) {
            // The positions are stored as given, with no range check here.
            AppConstants.Setting.FloatingButton.useOverlayButton = useOverlay
            AppConstants.Setting.FloatingButton.startPositionX = startPositionX
            AppConstants.Setting.FloatingButton.startPositionY = startPositionY
        }
    }

    object Pop {
        /**
         * Both icons start as the same drawable until savePopIconResource replaces them, again
         * only in memory.
         */
        var prockIconResId: Int = R.drawable.avtcb_pop_bt_icon_p
            private set
        var bubbleIconResId: Int = R.drawable.avtcb_pop_bt_icon_p
            private set

        fun savePopIconResource(prockIconResourceId: Int, bubbleIconResourceId: Int) {
            prockIconResId = prockIconResourceId
            bubbleIconResId = bubbleIconResourceId
        }
    }

    object Snooze {
        fun setCashButtonSnoozeOff() {
            // Resets all three fields that setCashButtonSnoozeOn writes.
            PrefRepository.Snooze.snoozeExpireDate = 0L
            PrefRepository.Snooze.isInfinityMode = false
            PrefRepository.Snooze.period = 0
        }

        /** Hides the cash button for the given number of days; 0 or less hides it until turned back on. */
        fun setCashButtonSnoozeOn(days: Int) {
            // A negative count is stored unchanged in period, while the mode flag and the expiry
            // treat it like 0.
            PrefRepository.Snooze.period = days
            PrefRepository.Snooze.isInfinityMode = days <= 0
            // For days = 3 the expiry is now plus three calendar days in the default time zone,
            // while 0 or less uses Long.MAX_VALUE, a time that never arrives.
            PrefRepository.Snooze.snoozeExpireDate = if (days <= 0) Long.MAX_VALUE else DateTime().plusDays(days).millis
        }
    }

    object Theme {
        /**
         * The four values are written one by one with no check, so icons and a name that don't
         * match are stored as given.
         */
        fun savePointTheme(strokeIconResId: Int, fillIconResId: Int, markIconResId: Int, name: String) {
            PrefRepository.PointTheme.strokeIconResId = strokeIconResId
            PrefRepository.PointTheme.fillIconResId = fillIconResId
            PrefRepository.PointTheme.markIconResId = markIconResId
            PrefRepository.PointTheme.name = name
        }
    }
}
