package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallSectionType

/**
 * One offer wall row. viewType: 0 section item, 1 category title, 2 category item, 3 section title.
 * sectionPos/categoryPos index the parsed lists; last marks the final row of a group.
 */
data class OfferWallItemEntity(
    var viewType: Int = 0,
    val advertiseID: String = "",
    val productID: String = "",
    val badgeIconUrl: String = "",
    val title: String = "",
    val displayTitle: String = "",
    val iconUrl: String = "",
    val state: Int = 0,
    val userGuide: String = "",
    val actionName: String = "",
    val reward: Int = 0,
    val packageName: String = "",
    var journeyState: OfferWallJourneyType = OfferWallJourneyType.NONE,
    val actionBGColor: String = "",
    val additionalDescription: String = "",
    val sectionName: String = "",
    val sectionID: String = "",
    var sectionCode: OfferWallSectionType = OfferWallSectionType.NONE,
    var sectionPos: Int = -1,
    var categoryPos: Int = -1,
) {
    var sectionOfferwallCount: Int = 0
    var last: Boolean = false
}
