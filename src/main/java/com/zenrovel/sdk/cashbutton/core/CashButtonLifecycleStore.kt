/*
 * Tracks activity lifecycle across the whole app. Each callback logs the activity and forwards the
 * event to an optional externally set listener. Create, resume, pause and destroy are also sent to
 * Flower as the matching Lifecycle.Event. Start and stop only move a foreground counter kept in
 * the companion object, so it is shared by every instance. The counter's setter starts or stops
 * the flow dispatcher.
 */
package com.zenrovel.sdk.cashbutton.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.ActivityLifeEventCallbacks
import com.zenrovel.sdk.cashbutton.core.flow.FlowEventDispatcher
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class CashButtonLifecycleStore : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(appActivity: Activity, savedInstanceState: Bundle?) {
        LogTracer.i {
            "CashButtonLifecycleStore -> onActivityCreated::${appActivity::class.java.simpleName}"
        }
        // The listener is notified before Flower receives the event; the same order holds in the
        // other callbacks.
        activityEventCallbacks?.onActivityCreated(appActivity, savedInstanceState)
        Flower.sendLifecycle(appActivity, Lifecycle.Event.ON_CREATE)
    }

    override fun onActivityDestroyed(appActivity: Activity) {
        LogTracer.i {
            "CashButtonLifecycleStore -> onActivityDestroyed::${appActivity::class.java.simpleName}"
        }
        activityEventCallbacks?.onActivityDestroyed(appActivity)
        Flower.sendLifecycle(appActivity, Lifecycle.Event.ON_DESTROY)
    }

    override fun onActivityPaused(appActivity: Activity) {
        LogTracer.i {
            "CashButtonLifecycleStore -> onActivityPaused::${appActivity::class.java.simpleName}"
        }
        activityEventCallbacks?.onActivityPaused(appActivity)
        Flower.sendLifecycle(appActivity, Lifecycle.Event.ON_PAUSE)
    }

    override fun onActivityResumed(appActivity: Activity) {
        LogTracer.i {
            "CashButtonLifecycleStore -> onActivityResumed::${appActivity::class.java.simpleName}"
        }
        activityEventCallbacks?.onActivityResumed(appActivity)
        Flower.sendLifecycle(appActivity, Lifecycle.Event.ON_RESUME)
    }

    /**
     * Saving state has no Lifecycle.Event counterpart, so nothing is sent to Flower here.
     */
    override fun onActivitySaveInstanceState(appActivity: Activity, outState: Bundle) {
        LogTracer.i {
            "CashButtonLifecycleStore -> onActivitySaveInstanceState::${appActivity::class.java.simpleName}"
        }
        activityEventCallbacks?.onActivitySaveInstanceState(appActivity, outState)
    }

    override fun onActivityStarted(appActivity: Activity) {
        LogTracer.i {
            "CashButtonLifecycleStore -> onActivityStarted::${appActivity::class.java.simpleName} { foregroundCount: ${foregroundCount + 1} }"
        }
        // Going through the setter re-evaluates the dispatcher each time. With two activities
        // started the count is 2; stopping one leaves 1, which calls start again rather than stop.
        foregroundCount += 1
        activityEventCallbacks?.onActivityStarted(appActivity)
    }

    override fun onActivityStopped(appActivity: Activity) {
        LogTracer.i {
            "CashButtonLifecycleStore -> onActivityStopped::${appActivity::class.java.simpleName}"
        }
        // Dropping from 1 to 0 calls stop, because the setter stops the dispatcher for any value
        // of 0 or less.
        foregroundCount -= 1
        activityEventCallbacks?.onActivityStopped(appActivity)
    }

    internal companion object {
        private const val sourceName = "CashButtonLifecycleStore"

        // starts the flow dispatcher while any activity is in the foreground
        private var foregroundCount: Int = 0
            set(value) {
                // When cashButtonStatus is false the count is still stored but the dispatcher is
                // left alone, so turning the status on later changes nothing until the next start
                // or stop.
                if (CashButtonSetting.cashButtonStatus) {
                    when {
                        (value > 0) -> FlowEventDispatcher.start()
                        else -> FlowEventDispatcher.stop()
                    }
                }
                // The setter decides with the new value and only then stores it.
                field = value
            }

        // set activity callbacks
        private var activityEventCallbacks: ActivityLifeEventCallbacks? = null
        /**
         * Calling this with no argument clears the listener, and later events are then only logged
         * and sent to Flower.
         */
        fun updateActivityEventCallbacks(callbacks: ActivityLifeEventCallbacks? = null) {
            activityEventCallbacks = callbacks
        }
    }
}
