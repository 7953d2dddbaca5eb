/*
 * An identity function on JSONObject. Invoke returns the very object it receives, unchanged,
 * through one shared instance.
 */
package com.zenrovel.sdk.cashbutton.core

import org.json.JSONObject

internal class RewardBannerIdentity : (JSONObject) -> JSONObject {
    private fun passThrough(json: JSONObject): JSONObject {
        return json
    }

    override fun invoke(json: JSONObject): JSONObject = passThrough(json)

    companion object {
        val instance = RewardBannerIdentity()
    }
}
