/*
 * Turns a menu, tab or dashboard type string into the screen to open, and starts that screen from
 * the given activity. Values from DashboardItemType.typeName, MainMenuItem.MenuType.value and
 * MainMenuTabItem.TabType.value are matched in one when, so several of them share a branch. Most
 * branches start AvtDashBoardMainActivity with a MainParcel that names the bottom tab. The others
 * start a dedicated activity, usually with itemID wrapped in a UseCashParcel.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.buzzvil.BenefitBehavior
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuItem
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuTabItem
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteFriendMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.naverpay.NaverPayMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.purchase.PurchaseMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity

object MainMenuHelper {

    private const val SourceName = "MainMenuHelper"

    /** Opens the screen that matches [type]; the first matching branch wins. */
    fun landingTab(activity: Activity, type: String, itemID: String = "") {
        // The log line is written before matching, so a type that opens nothing still leaves a
        // trace.
        LogTracer.i { "$SourceName -> landingTab { type: $type, itemID: $itemID }" }

        // Strings are compared with equals in branch order, so a value listed in two branches only
        // reaches the earlier one. There is no else, so an unknown type falls through without
        // starting any screen.
        when (type) {
            DashboardItemType.DEFAULT_OFFERWALL.typeName,
            DashboardItemType.OFFERWALL.typeName,
            MainMenuItem.MenuType.Offerwalls.value,
            MainMenuTabItem.TabType.ACCUMULATE.value,
            MainMenuTabItem.TabType.OFFER_WALL.value -> {
                // Clears the saved offerwall entries for the group in itemID, then starts the
                // dashboard with that same group code.
                PrefRepository.DashBoard.removeOfferWalls(groupCode = itemID)
                AvtDashBoardMainActivity.start(
                    activity = activity, parcel = MainParcel.createWithOfferwall(
                        groupCode = itemID
                    )
                )
            }

            DashboardItemType.NEWS.typeName,
            DashboardItemType.FEED.typeName,
            MainMenuTabItem.TabType.FEED.value,
            MainMenuItem.MenuType.News.value,
            MainMenuTabItem.TabType.NEWS.value -> {

                // Only the NEWS tab type always gives the news tab; every other type here follows
                // the benefit flag. Example: type FEED with useBenefit true gives FEED, and with
                // useBenefit false gives NEWS.
                val newsType = when (type) {
                    MainMenuTabItem.TabType.NEWS.value -> BottomTabMenuType.NEWS

                    else -> {
                        if (BenefitBehavior.useBenefit.not()) {
                            BottomTabMenuType.NEWS
                        } else {
                            BottomTabMenuType.FEED
                        }
                    }
                }
                // Unlike the branches that use createWithTab, this one passes itemID in the parcel
                // along with the chosen tab.
                AvtDashBoardMainActivity.start(
                    activity = activity, parcel = MainParcel(
                        bottomTabMenuType = newsType, itemID = itemID

                    )
                )
            }

            MainMenuTabItem.TabType.INVENTORY.value -> {
                AvtDashBoardMainActivity.start(
                    activity, MainParcel.createWithTab(
                        BottomTabMenuType.INVENTORY
                    )
                )
            }

            // The CashUse menu entry opens the dashboard's USE tab, while the CASH_USE tab type
            // goes to the pick screen below.
            MainMenuItem.MenuType.CashUse.value -> {
                AvtDashBoardMainActivity.start(
                    activity, MainParcel.createWithTab(
                        BottomTabMenuType.USE
                    )
                )
            }

            // Pick and CASH_USE pass itemID in a UseCashParcel whose first argument is false, the
            // same form the exchange, banking, Naver Pay and purchase branches use.
            DashboardItemType.PICK.typeName,
            MainMenuTabItem.TabType.CASH_USE.value -> {
                PickMainActivity.start(activity, UseCashParcel(false, itemID))
            }

            DashboardItemType.DEFAULT_FRIEND_INVITE.typeName,
            MainMenuItem.MenuType.Invite.value,
            MainMenuTabItem.TabType.INVITE.value -> {
                // The invite screen takes only the activity, so itemID is not used.
                InviteFriendMainActivity.start(activity)
            }

            DashboardItemType.EXCHANGE.typeName,
            MainMenuItem.MenuType.CashExchange.value,
            MainMenuTabItem.TabType.EXCHANGE.value -> {
                ExchangeMainActivity.start(activity, UseCashParcel(false, itemID))
            }

            MainMenuItem.MenuType.Ticket.value,
            MainMenuItem.MenuType.Roulette.value,
            MainMenuTabItem.TabType.ROULETTE.value -> {
                // Ticket and roulette entries share the roulette list and pass itemID as the
                // roulette ID.
                RouletteListActivity.start(activity = activity, rouletteID = itemID)
            }

            DashboardItemType.DEFAULT_INVENTORY.typeName,
            MainMenuTabItem.TabType.INVENTORY.value -> {
                // This branch hands landing to LandingHelper with a fixed inventory landing type
                // and passes the original type string through unchanged.
                LandingHelper.executeLanding(activity, AppLandingType.INVENTORY, type)
            }

            DashboardItemType.BANKING.typeName -> {
                BankingMainActivity.start(activity, UseCashParcel(false, itemID))
            }

            DashboardItemType.NAVERPAY.typeName -> {
                NaverPayMainActivity.start(activity, UseCashParcel(false, itemID))
            }

            DashboardItemType.PURCHASE.typeName -> {
                PurchaseMainActivity.start(activity, UseCashParcel(false, itemID))
            }

            DashboardItemType.MENU_MORE.typeName -> {
                AvtDashBoardMainActivity.start(
                    activity, MainParcel.createWithTab(
                        BottomTabMenuType.MORE
                    )
                )
            }
        }
    }
}
