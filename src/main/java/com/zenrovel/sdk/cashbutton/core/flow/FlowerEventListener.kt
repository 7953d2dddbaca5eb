/*
 * Flower calls onAction on the main thread with the action and a non-null extras Bundle.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.os.Bundle

/** Receives Flower events. */
interface FlowerEventListener {
    fun onAction(action: FlowerAction, extras: Bundle)
}
