/*
 * Runs every listener from FlowerEventObserver with an action and a Bundle. The helpers below only
 * build the extras and call send, so all events take the same path.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.zenrovel.sdk.cashbutton.core.flow.parcel.FlowActivityLifecycleParcel
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/** Sends SDK events to every registered FlowerEventListener on the main thread. */
object Flower {
    const val EXTRA_FROM = "flower:from"

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun send(action: FlowerAction, extras: Bundle = Bundle()) {
        // The listener list is read when dispatch runs, not when send is called. A listener that
        // throws is logged, and the others still get the event.
        val dispatch = { FlowerEventObserver.listeners.forEach { runCatching { it.onAction(action, extras) }.onFailure { e -> LogTracer.e { "Flower::$action # $e #" } } } }
        // On the main thread the listeners finish before send returns; from any other thread send
        // returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) dispatch() else handler.post(dispatch)
    }

    fun sendLifecycle(activity: Activity, event: Lifecycle.Event) {
        send(FlowerAction.ACTION_NAME_ACTIVITY_LIFECYCLE, Bundle().apply {
            putParcelable("flow-parcel:activity-lifecycle-parcel", FlowActivityLifecycleParcel(activity.javaClass.name, event.name))
        })
    }

    fun inspection() = send(FlowerAction.ACTION_NAME_INSPECTION)

    fun profileUpdate(from: String) = send(FlowerAction.ACTION_NAME_PROFILE_UPDATE, Bundle().apply { putString(EXTRA_FROM, from) })
}
