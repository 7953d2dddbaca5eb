/*
 * Supplies the button product's SDK startup settings with the cash screen switched off: publisher
 * mode is off, unit IDs are empty, and the screen behavior answers each lifecycle call by logging
 * and, where a callback is given, calling it at once so callers do not wait. Only setOn reaches
 * the shared CashScreenProxy, which is created lazily from the builder's application.
 */
package com.zenrovel.cashbutton.product.button.config

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zenrovel.sdk.cashbutton.CashScreenBehaviorBase
import com.zenrovel.sdk.cashbutton.builder.InitBuilder
import com.zenrovel.sdk.cashbutton.core.proxy.CashScreenProxy
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class InitConfig(builder: Builder) : InitBuilder<InitConfig>(builder) {

    override val usePublisher: Boolean = false

    /**
     * Built on first access, and since isOn short-circuits, setOn is the only member here that
     * touches it.
     */
    private val proxy by lazy {
        CashScreenProxy.Companion.instance(builder.application)
    }

    override val screenConfigUnitId: String = ""

    override val cashScreenBehavior = object : CashScreenBehaviorBase() {

        private val sourceName = "[Product#Button] cashScreenBehavior"

        override val screenAvailable: Boolean = false
        // Because screenAvailable is false, && short-circuits: the result is false whatever
        // proxy.screenAllow holds, and the proxy is not read.
        override fun isOn(): Boolean {
            return screenAvailable && proxy.screenAllow
        }

        // Still records the requested value in the proxy even though isOn ignores it.
        override fun setOn(newValue: Boolean) {
            proxy.updateScreenAllow(newValue)
        }

        override val screenUnitId: String = ""

        override fun initialize(application: Application, unitID: String, callback: () -> Unit) {
            LogTracer.i(sourceName) { "initialize => nothing to do" }
            callback()
        }

        override fun startCashScreenService(context: Context) {
            LogTracer.i(sourceName) { "startCashScreenService => nothing to do" }
        }

        override fun stopCashScreenService(context: Context) {
            LogTracer.i(sourceName) { "stopCashScreenService => nothing to do" }
        }

        override fun showOverlayPermissionGuideDialogIfNeeded(callback: (Boolean) -> Unit) {
            LogTracer.i(sourceName) { "showOverlayPermissionGuideDialogIfNeeded => nothing to do" }
            // Answers synchronously and shows no dialog.
            callback(false)
        }

        override fun checkCashScreenSession(context: Context, callback: () -> Unit) {
            LogTracer.i(sourceName) { "checkCashScreenSession => nothing to do" }
            callback()
        }

        override fun logoutCashScreen(context: Context) {
            LogTracer.i(sourceName) { "logoutCashScreen => nothing to do" }
        }

        override fun launch(activity: Activity) {
            LogTracer.i(sourceName) { "launch => nothing to do" }
        }

    }

}
