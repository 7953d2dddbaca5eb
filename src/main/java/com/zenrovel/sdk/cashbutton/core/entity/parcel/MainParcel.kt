package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import kotlinx.parcelize.Parcelize

/** What the dashboard opens on: a bottom tab, and optionally an item (offer wall group, news id). */
@Parcelize
data class MainParcel(
    val bottomTabMenuType: BottomTabMenuType = BottomTabMenuType.NONE,
    val itemID: String = "",
) : Parcelable {
    companion object {
        const val KEY = "parcel:main"

        fun createWithTab(tabType: BottomTabMenuType) = MainParcel(bottomTabMenuType = tabType)

        fun createWithOfferwall(groupCode: String) = MainParcel(bottomTabMenuType = BottomTabMenuType.OFFERWALL, itemID = groupCode)
    }
}
