/*
 * Parses the user's linked-app reply: the switch flag, the current account's keys and the list of
 * linked apps. makeAccountData packs those keys into a ZenrovelAccountData. Its fields and parsing
 * match the switch-verify and auth-code replies. Call makeAccountData only after makeBody, since
 * it copies the properties as they stand.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelAccountData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.UserAppItemEntity

/** Apps linked to the user's external account. */
class ResUserApps : EnvelopeSuccess() {
    var switchAvailable: Boolean = false
        private set
    var accessToken: String = ""
        private set
    var appID: String = ""
        private set
    var appSecret: String = ""
        private set
    var appName: String = ""
        private set
    var linkAppItems: List<UserAppItemEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        switchAvailable = value.optBoolean("switchAvailable")
        accessToken = value.optString("accessToken")
        appID = value.optString("appID")
        appSecret = value.optString("appSecret")
        appName = value.optString("appName")
        // Each linkAppItems element yields one UserAppItemEntity carrying its own authCode; with
        // no array the list is empty.
        linkAppItems = mutableListOf<UserAppItemEntity>().also { list -> value.optJSONArray("linkAppItems")?.until { o -> list.add(UserAppItemEntity(o.optString("appID"), o.optString("appName"), o.optString("iconUrl"), o.optString("authCode"))) } }
    }

    /** The account data to sign in with. */
    fun makeAccountData(): ZenrovelAccountData =
        ZenrovelAccountData(appID = appID, appSecret = appSecret, appName = appName, accessToken = accessToken)
}
