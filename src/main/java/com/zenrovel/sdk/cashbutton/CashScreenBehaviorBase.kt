/*
 * Declares the lock-screen feature's contract through abstract members only, so every subclass
 * must supply availability, its unit ID, the on/off switch, initialization, service start and
 * stop, the overlay-permission check, the session check, logout and launch.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.app.Application
import android.content.Context

/** What the lock-screen ("cash screen") feature does; product builds supply their own. */
abstract class CashScreenBehaviorBase {
    abstract val screenAvailable: Boolean
    abstract val screenUnitId: String
    abstract fun isOn(): Boolean
    abstract fun setOn(newValue: Boolean)
    abstract fun initialize(application: Application, unitID: String, callback: () -> Unit)
    abstract fun startCashScreenService(context: Context)
    abstract fun stopCashScreenService(context: Context)
    abstract fun showOverlayPermissionGuideDialogIfNeeded(callback: (Boolean) -> Unit)
    abstract fun checkCashScreenSession(context: Context, callback: () -> Unit)
    abstract fun logoutCashScreen(context: Context)
    abstract fun launch(activity: Activity)
}
