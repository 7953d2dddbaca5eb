package com.zenrovel.sdk.cashbutton.launcher.listener

/** Result of opening the channeling screen directly. */
interface ILaunchViewListener {
    fun onSuccess()
    fun onFailure(message: String = "")
}
