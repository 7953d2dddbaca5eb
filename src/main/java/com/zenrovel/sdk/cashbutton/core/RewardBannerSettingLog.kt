/*
 * Builds a log message that embeds the given setting JSON in its string form.
 */
package com.zenrovel.sdk.cashbutton.core

import org.json.JSONObject

internal class RewardBannerSettingLog(private val setting: JSONObject) : () -> String {
    override fun invoke(): String {
        return "AppDataStore#RewardCpc -> updateRewardBannerSetting # $setting #"
    }
}
