/*
 * Callback for launching the button: success passes a nullable layout, failure a message, and
 * state changes default to doing nothing.
 */
package com.zenrovel.sdk.cashbutton.launcher.listener

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

interface ILaunchButtonListener {

    fun onDashBoardStateChange(state: CashButtonLayout.State) {
    }

    fun onSuccess(view: CashButtonLayout?)
    fun onFailure(message: String)
}
