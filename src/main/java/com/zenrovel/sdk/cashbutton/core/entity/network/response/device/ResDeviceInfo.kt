/*
 * Holds the device-check settings parsed from the server's response: the detection version and
 * whether detection is required.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.device

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** Device-check settings the server holds for this device. */
class ResDeviceInfo : EnvelopeSuccess() {
    var detectVersion: Int = 0
        private set
    var requireDetect: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // Absent keys give 0 and false here.
        detectVersion = value.optInt("detectVersion")
        requireDetect = value.optBoolean("requireDetect")
    }
}
