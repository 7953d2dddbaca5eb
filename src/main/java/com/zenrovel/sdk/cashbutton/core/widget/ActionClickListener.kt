/*
 * Routes a view click to one of fifteen numbered handlers, or to a fallback, chosen by an integer
 * action id. Each handler casts the stored target and payload to the types its id expects. The
 * listener keeps one id and two untyped references from construction and reads them only when the
 * view is tapped. Most dialog cases close their dialog after doing their work, so a throw in that
 * work leaves the dialog open. Any id other than 0–14 falls through to the overlay-permission
 * branch. If the objects passed in do not match an id's expected types, the ClassCastException
 * appears on tap, not when the listener is built.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.UserAppItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.item.ResUserMissionStateEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.ContactRewardItemEntity
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AttendanceMissionPopupDialog
import com.zenrovel.sdk.cashbutton.ui.cashmore.account.adapter.AccountListAdapter
import com.zenrovel.sdk.cashbutton.ui.common.contact.ContactListActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ChaserList
import kr.co.allabex.allabex.api.model.DurumiInfo
import kr.co.allabex.allabex.api.model.PremiumAddMenu
import kr.co.allabex.allabex.data.model.SearchHistory
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReqWriteActivity
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity
import kr.co.allabex.allabex.ui.my.profile.MemberOutActivity
import kr.co.allabex.allabex.ui.registration.FraudReg3Fragment
import kr.co.allabex.allabex.ui.search.result.EmptyResultAction
import kr.co.allabex.allabex.ui.search.result.OpenFeedbackListAction
import kr.co.allabex.allabex.ui.search.result.RequestFeedbackAdAction
import kr.co.allabex.allabex.ui.search.result.SearchResultActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.ui.search.tabs.SearchHistoryAdapter
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class ActionClickListener(@JvmField val actionId: Int, @JvmField val target: Any, @JvmField val payload: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Exactly one branch runs per tap; there is no fall-through between ids.
        when (actionId) {
            0 -> (target as HeaderBaseView).onBalanceClicked(payload as Context, v)
            // Only the Function1 type is checked here; the cast cannot verify the lambda's
            // parameter and return types, so a mismatch would show up only inside the call.
            1 -> (target as HeaderSmallView).onBackArrowClicked(payload as (Any?) -> Unit, v)
            2 -> AttendanceMissionPopupDialog.AttendanceMissionStateAdapter.AttendanceMissionViewHolder.onMissionClicked(target as ResUserMissionStateEntity, payload as AttendanceMissionPopupDialog, v)
            3 -> AccountListAdapter.ItemViewHolder.onAccountClicked(target as AccountListAdapter, payload as UserAppItemEntity, v)
            4 -> ContactListActivity.ContactListAdapter.ItemViewHolder.onContactClicked(target as ContactRewardItemEntity, payload as ContactListActivity, v)
            5 -> {
                target as BottomSheetDialog
                payload as () -> Unit

                // The sheet is closed before the callback runs, so the callback always sees it
                // already dismissed.
                target.dismiss()
                payload.invoke()
            }
            6 -> {
                target as DeleteReqWriteActivity
                payload as AlertDialog
                // The title comes from the view model and the body from the edit text at tap time.
                // If binding is null, the !! throws before dismiss, and the dialog stays open.
                target.let {
                    it.viewModel.submitArticle(
                        it.viewModel.title,
                        it.binding!!.contentEdit.text.toString(),
                        null
                    )
                }
                payload.dismiss()
            }
            7 -> {
                target as ServiceSettingsActivity
                payload as AlertDialog
                // Confirming switches notification search off; the dialog closes only after the
                // update call returns.
                target.viewModel.setNotiSearchMode(false)
                payload.dismiss()
            }
            8 -> {  // 회원탈퇴
                target as MemberOutActivity
                payload as AlertDialog
                // Confirming resets the result code sent with the next withdrawal to 0.
                target.viewModel.resultCode = 0
                payload.dismiss()
            }
            9 -> {  //fraudreg3fragment dialog
                target as FraudReg3Fragment
                payload as AlertDialog
                // The image picker is requested first and the dialog is closed afterwards.
                target.requestImagePick()
                payload.dismiss()
            }
            10 -> {
                target as BottomSheetDialog
                payload as SearchResultActivity
                // The sheet is closed first, and the subscription screen is opened from the
                // activity passed as payload.
                target.dismiss()
                payload.openSubscription()
            }

            11 -> {
                target as SearchResultFraudActivity
                payload as DurumiInfo
                // The URL is handed to any app that handles ACTION_VIEW. If no app can, the
                // exception is logged and the tap has no other effect.
                try {
                    target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payload.durumiUrl)))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }

            12 -> {
                target as SearchResultFraudActivity
                payload as ChaserList

                try {
                    // Same handling as id 11, but the URI comes from the chaser entry's addData.
                    target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payload.addData)))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }

            13 -> {
                target as SearchResultNoneActivity
                payload as PremiumAddMenu

                // The checks run in this order: login, then network, then masking mode. For
                // example, a logged-in, online user with maskingMode 2 and no active status gets
                // the reward-ad dialog. That dialog appears only if premiumDialogInfo is non-null;
                // otherwise the tap does nothing.
                if (target.viewModel.isUserLoggedIn()) {
                    if (DeviceUtils.isNetworkConnected()) {
                        Timber.d("isPremiumUser : ${target.viewModel.hasActiveStatus()}")
                        // When the search came masked (maskingMode 1, not typed by the user), the
                        // feedback-list dialog is shown no matter whether the user is premium.
                        if (target.viewModel.maskingMode != null && target.viewModel.maskingMode == 1) {
                            // OpenFeedbackListAction is built around this activity and is passed
                            // as the action paired with the register label. EmptyResultAction is
                            // passed alongside the close label.
                            DialogHelper.showBottomImageDialog(
                                target,
                                "피해 등록 감시",
                                null,
                                "직접 검색하지 않은 경우 피해 등록 감시 페이지에서 감시정보를 등록할 수 있습니다.",
                                null,
                                "닫기",
                                null,
                                "등록하러 가기",
                                null,
                                null,
                                EmptyResultAction,
                                OpenFeedbackListAction(target),
                                null)
                        } else {
                            if (target.viewModel.hasActiveStatus()) {
                                target.viewModel.requestFeedback(target)
                            } else {
                                // A null premiumDialogInfo silently skips the dialog, so a
                                // non-premium user gets no feedback and no message.
                                payload.premiumDialogInfo?.let {
                                    RewardAdController.showFraudInfoDialog(target, it, RequestFeedbackAdAction(target))
                                }
                            }
                        }
                    } else target.showToastRes(R.string.network_not_connected)
                } else target.showLoginRequiredDialog()
            }

            14 -> {
                target as SearchHistory
                payload as SearchHistoryAdapter
                val viewModel = payload.viewModel
                // Custom keywords go through the base search and need a login. Other entries call
                // search directly with no login check.
                if (target.isCustomKeyword) {
                    Timber.d("연락처, 통화기록으로부터 검색 한 기록이 아닌 경우")
                    val keyword = target.keyword
                    // The login state is read from the token repository at tap time, not cached in
                    // the entry.
                    if (viewModel.tokenRepository.isLoggedIn()) {
                        viewModel.search(keyword, null, 0, 0)
                    } else {
                        // postValue hands the value to the LiveData for delivery on the main
                        // thread, so observers react after this method returns.
                        viewModel.loginRequiredEvent.postValue(Event(true))
                    }
                } else {
                    Timber.d("연락처, 통화기록으로부터 검색 한 경우")
                    // This call takes only the keyword, unlike the four-argument search used for
                    // custom keywords above.
                    viewModel.search(target.keyword)
                }
            }
            else -> {
                // This is the fallback for every unlisted id. The dialog is closed first, whether
                // or not the permission screen can be opened.
                target as Dialog
                payload as Context
                target.dismiss()
                try {
                    // The settings screen opens only while overlay permission is missing; once it
                    // is granted, the tap just closes the dialog. The result returns to the
                    // activity with request code 32.
                    if (!Settings.canDrawOverlays(payload)) {
                        (payload as Activity).startActivityForResult(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${payload.packageName}")
                            ), 32
                        )
                    }
                } catch (e: Exception) {
                    // This also catches the ClassCastException thrown when the Context payload is
                    // not an Activity.
                    Timber.e(e)
                }
            }
        }
    }
}
