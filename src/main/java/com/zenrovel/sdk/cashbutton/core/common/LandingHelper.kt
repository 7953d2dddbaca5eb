/*
 * Turns a landing type, plus an optional detail string, into navigation. executeLanding starts the
 * matching screen from a caller's Activity, and most types open the dashboard activity on a chosen
 * bottom tab. requestLanding needs no Activity: it parses a type from a raw string and passes it
 * to FlowerBroadcast. The nested Broadcaster builds colon-joined action strings whose prefix
 * depends on whether CashButtonSetting is initialized, and it rebuilds them on every read.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuTabItem
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteFriendMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.notice.NoticeListActivity
import com.zenrovel.sdk.cashbutton.ui.common.notice.NoticeViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity

internal object LandingHelper {

    private const val SourceName = "LandingHelper"

    /**
     * landingDetail defaults to empty, which NOTICE and EXTERNAL_LINK treat as having no detail.
     * For NEWS_PICK it only selects the tab, and the other types ignore it.
     */
    fun executeLanding(
        activity: Activity,
        appLandingType: AppLandingType,
        landingDetail: String = ""
    ) {
        // Each branch only starts an activity and returns. Types without a branch fall into the
        // empty else, so nothing is launched.
        when (appLandingType) {
            AppLandingType.OFFERWALL -> {
                AvtDashBoardMainActivity.start(
                    activity,
                    MainParcel(BottomTabMenuType.OFFERWALL)
                )
            }
            AppLandingType.NEWS_PICK -> {
                AvtDashBoardMainActivity.start(
                    activity,
                    MainParcel(
                        when (landingDetail) {
                            // Only an exact match of the NEWS tab value opens the news tab; an
                            // empty or any other detail falls back to FEED.
                            MainMenuTabItem.TabType.NEWS.value -> BottomTabMenuType.NEWS
                            else -> BottomTabMenuType.FEED
                        }
                    )
                )
            }
            AppLandingType.USE_CASH -> {
                AvtDashBoardMainActivity.start(
                    activity,
                    MainParcel(BottomTabMenuType.USE)
                )
            }
            AppLandingType.INVENTORY -> {
                AvtDashBoardMainActivity.start(
                    activity,
                    MainParcel(BottomTabMenuType.INVENTORY)
                )
            }
            AppLandingType.NOTICE -> {
                // An empty detail opens the notice list. Any non-empty detail opens a single
                // notice view, with the detail wrapped in NoticeParcel and its content not
                // checked.
                when (landingDetail.isEmpty()) {
                    true -> NoticeListActivity.start(activity)
                    else -> NoticeViewActivity.start(activity, NoticeParcel(landingDetail))
                }
            }
            AppLandingType.INVITE -> {
                InviteFriendMainActivity.start(activity)
            }
            AppLandingType.ROULETTE -> {
                RouletteListActivity.start(activity)
            }
            AppLandingType.PICK -> {
                PickMainActivity.start(activity, UseCashParcel(false))
            }
            AppLandingType.BANKING -> {
                BankingMainActivity.start(activity, UseCashParcel(false))
            }
            AppLandingType.EXTERNAL_LINK -> {
                // An empty link is skipped. Otherwise the detail is parsed as a URI and sent as a
                // generic ACTION_VIEW intent, so the system picks the handling app, for example a
                // browser for an https address.
                if (landingDetail.isNotEmpty()) {
                    try {
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(landingDetail))
                        )
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can view this URI, so nothing is launched.
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Unlike executeLanding, this launches nothing itself: value is converted with
     * AppLandingType.from and passed, with the detail unchanged, to FlowerBroadcast.landing.
     */
    fun requestLanding(value: String, landingDetail: String) {
        FlowerBroadcast.landing(
            AppLandingType.from(value),
            landingDetail
        )
    }

    internal object Broadcaster {

        /**
         * Computed on each access, so every action string below changes once CashButtonSetting
         * becomes initialized. Before that, CLOSE_BOX reads "action:landing:close:box"; afterwards
         * the device Android ID and app ID replace "action". A string cached before initialization
         * will not equal one read later.
         */
        private val actionPrefix: String
            get() = when (CashButtonSetting.isInitialized()) {
                true -> AppConstants.Device.androidID + ":" + CashButtonSetting.appID
                else -> "action"
            }

        /** 단순하게 view 를 닫아 주세요 */
        val CLOSE_BOX: String get() = actionPrefix + ":" + "landing" + ":" + "close" + ":" + "box"
        /** 해당 캐시버튼 채널로 view 의 이동이 필요합니다 */
        val LANDING_LAUNCHED_CASH_BUTTON: String get() = actionPrefix + ":" + "landing" + ":" + "launched" + ":" + "cash-button"
        /** 해당 팝팝박스 채널로 view 의 이동이 필요합니다 */
        val LANDING_LAUNCHED_POP_POP_BOX: String get() = actionPrefix + ":" + "landing" + ":" + "launched" + ":" + "pop-pop-box"
        /** 해당 캐시박스 채널로 view 의 이동이 필요합니다 */
        val LANDING_LAUNCHED_CASH_BOX: String get() = actionPrefix + ":" + "landing" + ":" + "launched" + ":" + "cash-box"
        /** 해당 캐시박스 뷰로 이동하세요 */
        val LANDING_LAUNCHED_CASH_BOX_VIEW: String get() = actionPrefix + ":" + "landing" + ":" + "launched" + ":" + "cash-box-view"
        /** 해당 출석박스 채널로 view 의 이동이 필요합니다 */
        val LANDING_LAUNCHED_ATTENDANCE_BOX: String get() = actionPrefix + ":" + "landing" + ":" + "launched" + ":" + "attendance-box"
        /** 해당 캐시룰렛 채널로 view 의 이동이 필요합니다 */
        val LANDING_LAUNCHED_CASH_ROULETTE: String get() = actionPrefix + ":" + "landing" + ":" + "launched" + ":" + "cash-roulette"

    }

}
