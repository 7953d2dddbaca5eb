package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item

import org.joda.time.DateTime

/** One winner shown under the roulette. */
data class RankingEntity(
    val nickname: String = "",
    val rewardText: String = "",
    val profileUrl: String? = null,
    val createDateTime: DateTime? = null,
)
