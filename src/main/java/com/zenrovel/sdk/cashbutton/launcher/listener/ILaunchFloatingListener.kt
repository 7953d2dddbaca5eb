package com.zenrovel.sdk.cashbutton.launcher.listener

import android.view.View

/** Result of launching the floating channeling button. */
interface ILaunchFloatingListener {
    fun onSuccess(view: View?)
    fun onFailure(message: String)
}
