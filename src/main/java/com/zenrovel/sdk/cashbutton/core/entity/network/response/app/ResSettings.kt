/*
 * Keeps the settings reply's top-level fields and the raw settings object, from which other code
 * reads its option groups.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The app's settings: its link type, name, inspection state and the option groups under "settings". */
class ResSettings : EnvelopeSuccess() {
    var sdkType: String = ""
        private set
    var appName: String = ""
        private set
    var inspecting: Boolean = false
        private set
    var settings: JSONObject = JSONObject()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        sdkType = value.optString("sdkType")
        appName = value.optString("appName")
        inspecting = value.optBoolean("inspecting")
        // A missing or non-object settings key becomes an empty JSONObject, so readers never get
        // null.
        settings = value.optJSONObject("settings") ?: JSONObject()
    }
}
