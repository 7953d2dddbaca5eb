package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.zenrovel.sdk.cashbutton.core.entity.base.FeedRewardConditionType
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedSectionType

/** Opens a use-cash screen; fromUseCashMenu tells it was opened from the menu, landingItemID preselects an item. */
@Parcelize
data class UseCashParcel(val fromUseCashMenu: Boolean = false, var landingItemID: String? = null) : Parcelable

/** The banking product chosen for a transfer. */
@Parcelize
data class BankingProductParcel(val name: String, val won: Int, val cash: Int, val iconUrl: String, val bgResId: Int) : Parcelable

/** Opens one notice. */
@Parcelize
data class NoticeParcel(val noticeID: String) : Parcelable

/** Opens one roulette game. */
@Parcelize
data class RouletteParcel(val rouletteID: String, val headerTitle: String = "", val imageUrl: String = "") : Parcelable

/** Opens one terms text; isPrivacy marks the privacy policy. */
@Parcelize
data class TermsParcel(val termsType: String, val isPrivacy: Boolean = false) : Parcelable

/** A feed ad opened in FeedViewActivity. */
@Parcelize
data class FeedViewParcel(
    val deviceAdid: String,
    val adName: String,
    val adId: String,
    val payload: String,
    val placementID: String,
    val rewardCondition: FeedRewardConditionType,
    val checkParticipationUrl: String,
    val itemPosition: Int,
    val category: FeedSectionType,
) : Parcelable {
    companion object {
        /** The same parcel built with the feed list's names for its fields. */
        operator fun invoke(
            adid: String, title: String, feedID: String, payload: String, mid: String,
            rewardCondition: FeedRewardConditionType, checkParticipationUrl: String, position: Int, sectionType: FeedSectionType,
        ) = FeedViewParcel(adid, title, feedID, payload, mid, rewardCondition, checkParticipationUrl, position, sectionType)
    }
}
