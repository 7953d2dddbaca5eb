package com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item

import com.zenrovel.sdk.cashbutton.core.entity.base.FeedADType
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedRewardConditionType

/** What a feed ad shows: title, description, images and its click URL. */
data class FeedCreativeData(
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val iconUrl: String = "",
    val clickUrl: String = "",
)

/** One feed ad and its reward state. */
data class FeedItemsData(
    val id: String = "",
    val type: FeedADType = FeedADType.CPM,
    val payload: String = "",
    val reward: Int = 0,
    val rewardCondition: FeedRewardConditionType = FeedRewardConditionType.NONE,
    val checkParticipationUrl: String = "",
    val impressionUrls: MutableList<String> = mutableListOf(),
    val creative: FeedCreativeData = FeedCreativeData(),
    var isParticipate: Boolean = false,
    var isCompleted: Boolean = false,
)

/** Where a joined feed ad lands. */
data class FeedParticipateData(
    val landingUrl: String = "",
)
