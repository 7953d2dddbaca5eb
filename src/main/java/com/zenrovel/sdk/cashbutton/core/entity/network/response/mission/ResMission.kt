/*
 * Parses the attendance mission response into completion, reward message, participation time and
 * the per-day states.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.mission

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.item.ResUserMissionStateEntity

/** The attendance mission: days done and whether it is complete. */
class ResMission : EnvelopeSuccess() {
    var isComplete: Boolean = false
        private set
    var rewardMessage: String = ""
        private set
    var participateDateTime: String? = null
        private set
    var missionStates: List<ResUserMissionStateEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        isComplete = value.optBoolean("isComplete")
        rewardMessage = value.optString("rewardMessage")
        // Both a JSON null and a missing key pass isNull and give null. An empty string is turned
        // into null too, so callers only ever see a non-empty string or null.
        participateDateTime = if (value.isNull("participateDateTime")) null else value.optString("participateDateTime").takeIf { it.isNotEmpty() }
        // Missing missionStates gives an empty list of days.
        missionStates = mutableListOf<ResUserMissionStateEntity>().also { list -> value.optJSONArray("missionStates")?.until { o -> list.add(ResUserMissionStateEntity(o.optString("giveID"), o.optInt("day"), o.optBoolean("isComplete"), o.optString("rewardText"))) } }
    }
}
