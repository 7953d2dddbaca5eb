/*
 * Parses one page of the feed into a FeedList: the cursor for the next page plus one FeedItemsData
 * per element of feedList. Nested creative fields and impression URLs are flattened into plain
 * values.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.feed

import com.zenrovel.sdk.cashbutton.core.entity.base.FeedADType
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedRewardConditionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedCreativeData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedItemsData
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject

/** One page of feed ads and the cursor of the next. */
class ResFeedListEntity : EnvelopeSuccess() {
    /**
     * Immutable pair of cursor and items, replaced whole by each makeBody call.
     */
    class FeedList(val cursor: String, val items: List<FeedItemsData>)

    /**
     * Starts as an empty page until makeBody runs.
     */
    var feedList: FeedList = FeedList("", emptyList())
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        val items = mutableListOf<FeedItemsData>().also { list ->
            value.optJSONArray("feedList")?.until { o ->
                val creative = o.optJSONObject("creative") ?: JSONObject()
                // A feed entry without a creative object falls back to an empty one, so every
                // creative field reads as an empty string. impressionUrls takes its count from
                // optJSONArray, so an absent array gives zero URLs and getJSONArray is never
                // reached.
                list.add(
                    FeedItemsData(
                        id = o.optString("id"),
                        type = FeedADType.from(o.optString("type")),
                        payload = o.optString("payload"),
                        reward = o.optInt("reward"),
                        rewardCondition = FeedRewardConditionType.from(o.optString("rewardCondition")),
                        checkParticipationUrl = o.optString("checkParticipationUrl"),
                        impressionUrls = (0 until (o.optJSONArray("impressionUrls")?.length() ?: 0)).map { o.getJSONArray("impressionUrls").getString(it) }.toMutableList(),
                        creative = FeedCreativeData(
                            creative.optString("title"), creative.optString("description"),
                            creative.optString("imageUrl"), creative.optString("iconUrl"), creative.optString("clickUrl")
                        ),
                        isParticipate = o.optBoolean("isParticipate"),
                        isCompleted = o.optBoolean("isCompleted"),
                    )
                )
            }
        }
        // Without a cursor key the next-page cursor is an empty string.
        feedList = FeedList(value.optString("cursor"), items)
    }
}
