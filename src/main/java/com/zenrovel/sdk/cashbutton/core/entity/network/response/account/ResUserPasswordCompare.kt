/*
 * Parses a password check: whether it matched, the failure count against the limit, and the
 * account keys that makeAccountData packs for sign-in. makeAccountData reads the properties as
 * they stand, so call it after makeBody.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelAccountData

/** Whether the entered password matched. */
class ResUserPasswordCompare : EnvelopeSuccess() {
    var result: Boolean = false
        private set
    var appID: String = ""
        private set
    /**
     * failCount and maxCount both read 0 when absent, so a caller comparing them sees the two as
     * equal.
     */
    var failCount: Int = 0
        private set
    var maxCount: Int = 0
        private set
    var appSecret: String = ""
        private set
    var appName: String = ""
        private set
    var accessToken: String = ""
        private set

    /** The account data to sign in with. */
    fun makeAccountData(): ZenrovelAccountData =
        ZenrovelAccountData(appID = appID, appSecret = appSecret, appName = appName, accessToken = accessToken)

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // result defaults to false, so a reply without it counts as a mismatch.
        result = value.optBoolean("result")
        appID = value.optString("appID")
        failCount = value.optInt("failCount")
        maxCount = value.optInt("maxCount")
        appSecret = value.optString("appSecret")
        appName = value.optString("appName")
        accessToken = value.optString("accessToken")
    }
}
