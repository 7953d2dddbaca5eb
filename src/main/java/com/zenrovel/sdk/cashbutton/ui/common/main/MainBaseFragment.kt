/*
 * Base for fragments inside the dashboard main activity: onCreate keeps a weak reference to that
 * host and builds a loading dialog from it, which onStop and onDestroy dismiss. onResume logs and
 * reports the subclass by its class. Broadcast action names reach subclasses through open hooks
 * that do nothing by default.
 */
package com.zenrovel.sdk.cashbutton.ui.common.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.platform.EventLogger
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.support.PlatformExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment
import java.lang.ref.WeakReference

abstract class MainBaseFragment<B : ViewBinding> : AppBaseFragment<B>() {

    /**
     * Weak, so it does not keep the activity from being collected; get() can return null after
     * that.
     */
    var weakParentActivity: WeakReference<AvtDashBoardMainActivity>? = null
    var loadingDialog: LoadingDialog? = null
    val leakHandler = LeakHandler()

    // Main-looper handler; incoming messages are ignored.
    class LeakHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AvtDashBoardMainActivity or the cast throws; the dialog stays null
        // if the reference is already empty.
        weakParentActivity = WeakReference(activity as AvtDashBoardMainActivity)
        weakParentActivity?.get()?.let { parent ->
            with(PlatformExtension) {
                loadingDialog = LoadingDialog(parent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogTracer.i { "${this.javaClass.simpleName} -> onResume()" }
        EventLogger.sendEvent(this.javaClass)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Errors from dismissal are logged, not thrown, so they do not escape the lifecycle
        // callback.
        runCatching {
            loadingDialog?.dismiss()
            LogTracer.i { "${this.javaClass.simpleName} -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        }.onFailure { throwable ->
            LogTracer.e { "${this.javaClass.simpleName} -> onDestroy -> dismiss -> error -> $throwable" }
        }
    }

    override fun onStop() {
        super.onStop()
        runCatching {
            loadingDialog?.dismiss()
            LogTracer.i { "${this.javaClass.simpleName} -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        }.onFailure { throwable ->
            LogTracer.e { "${this.javaClass.simpleName} -> onStop -> dismiss -> error -> $throwable" }
        }
    }

    /**
     * Only the notification-setting action is handled, and only while weakActivity still holds an
     * activity; other names are ignored.
     */
    fun onReceiveEvent(actionName: String) {
        when (actionName) {
            FlowerBroadcast.ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING -> weakActivity?.get()?.let {
                with(PlatformExtension) {
                    receiveHaruNotificationSetting()
                }
            }
        }
    }

    open fun receiveHaruNotificationSetting() = Unit

    /**
     * Nothing in this class calls it; the default ignores the action and extras.
     */
    open fun receiveFlowerObserver(action: FlowerAction, extras: Bundle) = Unit
}
