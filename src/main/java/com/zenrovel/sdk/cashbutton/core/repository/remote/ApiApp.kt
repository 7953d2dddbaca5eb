/*
 * Parameterless GETs for app-wide data. Each call makes a new request, and nothing is cached here.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResDashboard
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResPopup
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/** App endpoints of the SDK's server (see Envelope for the protocol). */
object ApiApp {
    /**
     * emptyMap gives a URL with no query string, just baseUrl plus the path.
     */
    fun getSettings(callback: IEnvelopeCallback<ResSettings>) =
        Envelope.get("app/settings", emptyMap(), ::ResSettings, callback)

    fun getPopups(callback: IEnvelopeCallback<ResPopup>) =
        Envelope.get("app/popups", emptyMap(), ::ResPopup, callback)

    fun getDashboard(callback: IEnvelopeCallback<ResDashboard>) =
        Envelope.get("app/dashboard", emptyMap(), ::ResDashboard, callback)
}
