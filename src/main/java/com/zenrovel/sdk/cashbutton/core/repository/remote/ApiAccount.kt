package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/** Account endpoints of the SDK's server. */
object ApiAccount {
    fun postLogin(deviceID: String, callback: IEnvelopeCallback<ResUserLogin>) =
        Envelope.post("account/login", mapOf("deviceID" to deviceID), ::ResUserLogin, callback)
}
