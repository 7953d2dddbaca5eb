package com.zenrovel.sdk.cashbutton.builder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

/** Holds the cash button launched last, for the parts of the SDK that act on it. */
class CashButtonLayoutViewModel(application: Application) : AndroidViewModel(application) {
    var cashButtonLayout: CashButtonLayout? = null
        @JvmName("updateCashButtonLayout") set

    fun setCashButtonLayout(layout: CashButtonLayout?) {
        cashButtonLayout = layout
    }
}
