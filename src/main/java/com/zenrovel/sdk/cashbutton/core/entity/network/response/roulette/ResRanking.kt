/*
 * Builds the list of recent roulette winners, one RankingEntity per rankingList element.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import org.joda.time.DateTime
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RankingEntity

/** Recent roulette winners. */
class ResRanking : EnvelopeSuccess() {
    /**
     * Replaced with a fresh list on each parse.
     */
    var rankingList: MutableList<RankingEntity> = mutableListOf()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // An empty profileUrl becomes null. A createDateTime that DateTime.parse rejects,
        // including an absent one, becomes null instead of throwing.
        rankingList = mutableListOf<RankingEntity>().also { list -> value.optJSONArray("rankingList")?.until { o -> list.add(RankingEntity(o.optString("nickname"), o.optString("rewardText"), o.optString("profileUrl").takeIf { it.isNotEmpty() }, runCatching { DateTime.parse(o.optString("createDateTime")) }.getOrNull())) } }
    }
}
