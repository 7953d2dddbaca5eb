package com.zenrovel.sdk.cashbutton

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

/** Told the cash button's state each time it is shown. */
interface ICashButtonViewStateListener {
    fun onStateChanged(state: CashButtonLayout.State)
}
