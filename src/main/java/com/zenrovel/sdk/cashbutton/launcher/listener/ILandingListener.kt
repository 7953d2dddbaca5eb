package com.zenrovel.sdk.cashbutton.launcher.listener

/** Partner app listener of the public SDK API. */
interface ILandingListener {
    fun onLanding(landingCode: String)
}
