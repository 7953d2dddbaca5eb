/*
 * Callback for a custom-view launch: success passes a non-null layout, failure a message, coin
 * updates a string, and state changes default to nothing.
 */
package com.zenrovel.sdk.cashbutton.launcher.listener

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

interface ILaunchCustomViewListener {

    fun onDashBoardStateChange(state: CashButtonLayout.State) {
    }

    fun onSuccess(view: CashButtonLayout)
    fun onFailure(message: String)
    fun onCoinUpdate(coin: String)
}
