/*
 * Reads five flags that describe the attendance box for this user.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** State of the user's attendance box. */
class ResAttendanceBoxUser : EnvelopeSuccess() {
    var isAvailable: Boolean = false
        private set
    var isFirst: Boolean = false
        private set
    var needAgeVerification: Boolean = false
        private set
    var showInterstitial: Boolean = false
        private set
    var showPopAD: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // Each flag defaults to false when absent, so a reply missing any key reports it as false,
        // for example isAvailable false and no age check needed.
        isAvailable = value.optBoolean("isAvailable")
        isFirst = value.optBoolean("isFirst")
        needAgeVerification = value.optBoolean("needAgeVerification")
        showInterstitial = value.optBoolean("showInterstitial")
        showPopAD = value.optBoolean("showPopAD")
    }
}
