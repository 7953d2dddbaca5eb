/*
 * Holds two thread-safe maps that Flower reads on every dispatch. Registering under a name or
 * activity that is already present replaces the earlier listener.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.app.Activity
import java.util.concurrent.ConcurrentHashMap

/**
 * Listeners registered for Flower events: forever ones by name, and one per activity, removed
 * when the activity goes.
 */
object FlowerEventObserver {
    private val foreverListeners = ConcurrentHashMap<String, FlowerEventListener>()
    private val activityListeners = ConcurrentHashMap<String, FlowerEventListener>()

    /**
     * The class name plus the identity hash keeps two live instances of one activity class apart.
     */
    private fun key(activity: Activity) = "${activity.javaClass.name}@${System.identityHashCode(activity)}"

    fun addForeverObserver(name: String, listener: FlowerEventListener) {
        foreverListeners[name] = listener
    }

    fun clearForeverObserver(name: String) {
        foreverListeners.remove(name)
    }

    fun addObserveActivity(activity: Activity, listener: FlowerEventListener) {
        activityListeners[key(activity)] = listener
    }

    fun clearObserveActivity(activity: Activity) {
        activityListeners.remove(key(activity))
    }

    /**
     * Builds a new list on each read, forever listeners first, so a listener may register or
     * unregister during dispatch without disturbing it.
     */
    internal val listeners: List<FlowerEventListener>
        get() = foreverListeners.values + activityListeners.values
}
