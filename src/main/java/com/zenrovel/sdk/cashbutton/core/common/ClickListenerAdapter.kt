/*
 * Routes each click to one of many handlers, chosen by the integer kind that is fixed when the
 * listener is built. The target is cast to whatever type the chosen kind expects, so a mismatched
 * target and kind fails with ClassCastException only when the click happens, not when the listener
 * is created. Kinds 0 to 27 pass the target and the clicked view to handler functions on widget,
 * fragment and activity types. Kind 28 and all other values are handled here: kind 28 opens a
 * deep-link screen from an overlay service and then stops that service, and the fallback closes
 * the activity that hosts a completion fragment.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View

import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.HouseBannerView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.NativeBannerViewS2S
import com.zenrovel.sdk.cashbutton.core.widget.adboard.RandomRewardPopupView
import com.zenrovel.sdk.cashbutton.core.widget.popup.AttendanceUserGuidePopupLayout
import com.zenrovel.sdk.cashbutton.ui.cashmore.CashMorePlusMainMenuFragment
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHeaderView
import com.zenrovel.sdk.cashbutton.ui.cashmore.account.CashMoreLoginDialog
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinAgeFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinEmailFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinPhoneVerifyCodeFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinTermsFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.recovery.RecoveryCodeFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.recovery.RecoveryPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.verify.PhoneNumberInputFragment
import com.zenrovel.sdk.cashbutton.ui.common.attendancebox.AttendanceBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.cashbox.CashBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.contact.ContactListActivity
import com.zenrovel.sdk.cashbutton.ui.common.cpc.CpcInAppBrowserActivity
import com.zenrovel.sdk.cashbutton.ui.common.cpc.CpcInAppBrowserTimerClick
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeCompleteActivity
import com.zenrovel.sdk.cashbutton.ui.common.inspection.InspectionActivity
import com.zenrovel.sdk.cashbutton.ui.common.inventory.InventoryViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.naverpay.NaverPayConfirmActivity
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.terms.CommonTermsViewActivity


import kr.co.allabex.allabex.ui.autoSearch.normal.ScreenToastService
import kr.co.allabex.allabex.ui.certificate.CertVerifyActivity
import kr.co.allabex.allabex.ui.certificate.CertVerifyCompleteFragment
import kr.co.allabex.allabex.ui.deeplink.DeepLinkActivity

import timber.log.Timber

/**
 * [View.OnClickListener] that dispatches click events to the handler selected by [kind].
 */
class ClickListenerAdapter(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * The listener keeps no state besides target and kind, so every click on a given instance
     * takes the same branch.
     */
    override fun onClick(view: View) {
        // Kinds are matched as exact integers. Every value outside 0..28, negatives included,
        // falls to the else branch and is cast to CertVerifyCompleteFragment, so an unknown kind
        // throws instead of being ignored.
        when (kind) {
            // The same CashButtonFloaterDragHelper instance can also be the kind-0 target of
            // SwitchingTouchListener, so one helper can receive both the clicks and the touches of
            // a floater.
            0 -> CashButtonFloaterDragHelper.onFloaterClick(target as CashButtonFloaterDragHelper, view)
            // The star-projected cast only checks at runtime that target implements Function1,
            // because its type arguments are erased.
            1 -> HeaderSmallView.onBackButtonClick(target as Function1<*, *>, view)
            // This kind needs only a Context as target, not the banner view itself.
            2 -> HouseBannerView.openHouseBahnnerContent(target as Context, view)
            3 -> NativeBannerViewS2S.onBannerClick(target as NativeBannerViewS2S, view)
            4 -> RandomRewardPopupView.onPopupClick(target as RandomRewardPopupView, view)
            5 -> AttendanceUserGuidePopupLayout.onGuideClick(target as AttendanceUserGuidePopupLayout, view)
            6 -> CashMorePlusMainMenuFragment.onFullExpand(target as CashMorePlusMainMenuFragment, view)
            7 -> MainMenuHeaderView.onHeaderClicked(target as MainMenuHeaderView, view)
            8 -> CashMoreLoginDialog.onAuthCodeClick(target as CashMoreLoginDialog, view)
            9 -> AccountRegisterFragment.onCloseClick(target as AccountRegisterFragment, view)
            10 -> JoinAgeFragment.onNextClick(target as JoinAgeFragment, view)
            11 -> JoinEmailFragment.onNextClick(target as JoinEmailFragment, view)
            12 -> JoinPhoneVerifyCodeFragment.onNextClick(target as JoinPhoneVerifyCodeFragment, view)
            13 -> JoinTermsFragment.onCheckAllChanged(target as JoinTermsFragment, view)
            14 -> RecoveryCodeFragment.onNextClick(target as RecoveryCodeFragment, view)
            15 -> RecoveryPhoneVerifyFragment.onNextClick(target as RecoveryPhoneVerifyFragment, view)
            16 -> PhoneNumberInputFragment.onNextClick(target as PhoneNumberInputFragment, view)
            17 -> AttendanceBoxViewActivity.onCloseClick(target as AttendanceBoxViewActivity, view)
            18 -> CashBoxViewActivity.onCloseClick(target as CashBoxViewActivity, view)
            // The target is a single row's view holder, so each row needs its own listener
            // instance that carries that holder.
            19 -> ContactListActivity.ContactListAdapter.ItemViewHolder.onTeacherClick(
                target as ContactListActivity.ContactListAdapter.ItemViewHolder,
                view
            )
            // The handler for kind 20 is on CpcInAppBrowserTimerClick, but it is passed
            // the CpcInAppBrowserActivity itself, so target must be that activity.
            20 -> CpcInAppBrowserTimerClick.onInAppBrowserTick(target as CpcInAppBrowserActivity, view)
            21 -> ExchangeCompleteActivity.onMoveButtonClick(target as ExchangeCompleteActivity, view)
            22 -> InspectionActivity.onCloseClick(target as InspectionActivity, view)
            23 -> InventoryViewActivity.onCloseClick(target as InventoryViewActivity, view)
            24 -> NaverPayConfirmActivity.onCloseClick(target as NaverPayConfirmActivity, view)
            25 -> OfferWallViewActivity.onCloseClick(target as OfferWallViewActivity, view)
            26 -> PickViewActivity.onCloseClick(target as PickViewActivity, view)
            27 -> CommonTermsViewActivity.onCloseClick(target as CommonTermsViewActivity, view)
            28 -> {
                // Casting first means a target of any other type throws before any intent is
                // built.
                val service = target as ScreenToastService
                // Reading fraudContent into a local lets the null check smart-cast it, so later
                // uses see the same non-null value even if the property changes.
                val fraudContent = service.fraudContent
                // Opens the detail screen for the detected keyword and closes the overlay
                if (fraudContent != null) {
                    try {
                        val intent = Intent(service.context, DeepLinkActivity::class.java)
                        intent.putExtra("searchKeyword", fraudContent.searchKeyword)
                        // The activity is started from a Service context rather than an Activity,
                        // and Android rejects such a launch unless FLAG_ACTIVITY_NEW_TASK is set.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        service.startActivity(intent)
                        // stopSelf runs only after startActivity returns. If the launch throws
                        // ActivityNotFoundException, the overlay service keeps running.
                        service.stopSelf()
                    } catch (e: ActivityNotFoundException) {
                        // Only ActivityNotFoundException is caught here. Any other exception
                        // thrown by the launch propagates out of onClick.
                        Timber.e(e)
                    }
                }
            }
            else -> {
                val fragment = target as CertVerifyCompleteFragment
                // The isAdded check makes a click that arrives after the fragment has been
                // detached do nothing, so the binding and its context are not touched in that
                // state.
                if (fragment.isAdded) {
                    // The context comes from the binding's root view and is then cast to
                    // CertVerifyActivity. If the fragment is hosted by any other activity, the
                    // cast throws.
                    val context = fragment.binding.root.context
                    (context as CertVerifyActivity).finish()
                }
            }
        }
    }
}
