package com.zenrovel.sdk.cashbutton

import android.app.Application

/** Partner hook told whether the cash box could be opened. */
object CashBoxConfig {
    interface IBoxListener {
        fun onSuccess(success: Boolean)
        fun onFailure(reason: String)
    }

    var boxListener: IBoxListener? = null
        private set

    fun init(application: Application, listener: IBoxListener) {
        boxListener = listener
    }
}
