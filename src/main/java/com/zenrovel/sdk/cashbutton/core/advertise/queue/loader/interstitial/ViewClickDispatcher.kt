/*
 * Routes view clicks to many different handlers through one listener class, so each call site only
 * builds a ViewClickDispatcher with a target object and an integer type code. On a click, onClick
 * switches on the code, casts the stored target to the type the chosen handler expects and passes
 * it along with the clicked view. The code and target must be paired correctly at construction,
 * because nothing checks them until a click arrives.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial

import android.app.Activity
import android.content.Context
import android.view.View

import com.zenrovel.sdk.cashbutton.core.widget.AvtNetworkErrorView
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonInspectionBottomView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.NativeBannerViewS2S
import com.zenrovel.sdk.cashbutton.core.widget.adboard.RandomRewardPopupView
import com.zenrovel.sdk.cashbutton.core.widget.popup.AttendanceUserGuidePopupLayout
import com.zenrovel.sdk.cashbutton.core.widget.popup.PopupADView
import com.zenrovel.sdk.cashbutton.core.widget.tooltip.DashBoardBubbleTips
import com.zenrovel.sdk.cashbutton.ui.cashmore.CashMoreGuideDialog
import com.zenrovel.sdk.cashbutton.ui.cashmore.CashMoreGuideDialogInitView1
import com.zenrovel.sdk.cashbutton.ui.cashmore.CashMorePlusMainMenuFragment
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHeaderView
import com.zenrovel.sdk.cashbutton.ui.cashmore.account.CashMoreLoginAuthCodeDialog
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinNicknameFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinTermsFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.recovery.RecoveryPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.verify.PhoneNumberInputFragment
import com.zenrovel.sdk.cashbutton.ui.common.attendancebox.AttendanceBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.cashbox.CashBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.cpc.CpcInAppBrowserActivity
import com.zenrovel.sdk.cashbutton.ui.common.faq.FaqActivity
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.FeedSectionFragment
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteInputCodeActivity
import com.zenrovel.sdk.cashbutton.ui.common.naverpay.NaverPayCompleteActivity
import com.zenrovel.sdk.cashbutton.ui.common.newspick.NewsPickViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.profile.ProfileActivity

import kr.co.allabex.allabex.ui.autoSearch.normal.ScreenToastService

/**
 * Shared [View.OnClickListener] for many click handlers: [type] selects the handler and
 * [target] is the object that handler works on.
 */
@Suppress("unused")
class ViewClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * Runs on every click; type is a val, so a given listener always reaches the same branch. Each
     * cast is checked at runtime, so a target of the wrong class for its code throws
     * ClassCastException at click time, not when the listener is created. Any code outside 0 to
     * 28, negative ones included, falls to the final branch, which casts target to
     * ScreenToastService and calls stopSelf on it.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> InterstitialBackfillLoader.onClick(target as InterstitialBackfillLoader, view)
            // Codes 1 and 11 cast to a plain Activity or Context rather than to the widget named
            // in the call, so any Activity (for 1) or Context (for 11) is accepted as the target.
            1 -> AvtNetworkErrorView.onClick(target as Activity, view)
            2 -> CashButtonInspectionBottomView.onClick(target as CashButtonInspectionBottomView, view)
            // At runtime this cast only checks that target is a one-argument function, because the
            // parameter and return types are erased. A lambda with a different parameter type
            // passes the cast and fails only when it is invoked with the view.
            3 -> HeaderBaseView.dispatchCloseClick(target as (View) -> Unit, view)
            4 -> NativeBannerViewS2S.onClick(target as NativeBannerViewS2S, view)
            5 -> RandomRewardPopupView.onClick(target as RandomRewardPopupView, view)
            6 -> AttendanceUserGuidePopupLayout.onClick(target as AttendanceUserGuidePopupLayout, view)
            7 -> PopupADView.onClick(target as PopupADView, view)
            8 -> DashBoardBubbleTips.onCloseClick(target as DashBoardBubbleTips, view)
            // The target is cast to CashMoreGuideDialog even though the handler is declared on
            // CashMoreGuideDialogInitView1, so the listener must be given the dialog.
            9 -> CashMoreGuideDialogInitView1.onClick(target as CashMoreGuideDialog, view)
            10 -> CashMorePlusMainMenuFragment.expandAppBar(target as CashMorePlusMainMenuFragment, view)
            11 -> MainMenuHeaderView.onClick(target as Context, view)
            12 -> CashMoreLoginAuthCodeDialog.onConfirmClick(target as CashMoreLoginAuthCodeDialog, view)
            13 -> AccountRegisterFragment.onRecoveryClick(target as AccountRegisterFragment, view)
            14 -> JoinNicknameFragment.onClick(target as JoinNicknameFragment, view)
            15 -> JoinPhoneVerifyFragment.onBackButtonClick(target as JoinPhoneVerifyFragment, view)
            16 -> JoinTermsFragment.updateCheckAllFromTerms(target as JoinTermsFragment, view)
            17 -> RecoveryPhoneVerifyFragment.onClick(target as RecoveryPhoneVerifyFragment, view)
            18 -> PhoneNumberInputFragment.onClick(target as PhoneNumberInputFragment, view)
            19 -> AttendanceBoxViewActivity.onClick(target as AttendanceBoxViewActivity, view)
            20 -> CashBoxViewActivity.onClick(target as CashBoxViewActivity, view)
            21 -> CpcInAppBrowserActivity.onClick(target as CpcInAppBrowserActivity, view)
            // The target is the nested ItemViewHolder of FaqActivity.FaqListAdapter, not an
            // activity or fragment.
            22 -> FaqActivity.FaqListAdapter.ItemViewHolder.onClick(target as FaqActivity.FaqListAdapter.ItemViewHolder, view)
            23 -> FeedSectionFragment.onBubbleCloseClick(target as FeedSectionFragment, view)
            24 -> CashHistoryListActivity.onClick(target as CashHistoryListActivity, view)
            25 -> InviteInputCodeActivity.onClick(target as InviteInputCodeActivity, view)
            26 -> NaverPayCompleteActivity.onMoveButtonClick(target as NaverPayCompleteActivity, view)
            27 -> NewsPickViewActivity.onClick(target as NewsPickViewActivity, view)
            // 28 is the highest code with its own branch. A new handler needs the next free number
            // and a branch above the else; until then, its code falls through to the
            // ScreenToastService branch.
            28 -> ProfileActivity.onClick(target as ProfileActivity, view)
            else -> (target as ScreenToastService).apply { target.stopSelf() }
        }
    }
}
