package com.zenrovel.sdk.cashbutton.core.platform

/** Result of asking for the device's advertising id. */
interface IDeviceADIDListener {
    fun onSuccess(adid: String)
    fun onFailure()
}
