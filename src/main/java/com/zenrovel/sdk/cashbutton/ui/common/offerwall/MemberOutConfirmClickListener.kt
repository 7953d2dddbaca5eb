/*
 * Routes a click to one of three handlers chosen by action, casting the untyped holder, host and
 * extra to whatever that branch expects. Action 0 forwards to the static onContentClick of the
 * offer wall view holder, and action 1 to that of the pick list view holder. Any other action
 * checks the text typed into the member-out confirmation dialog. A mismatch between action and the
 * objects passed in only shows up as a ClassCastException when the view is clicked.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickMainActivity
import kr.co.allabex.allabex.databinding.DialogBlueTwoButtonAgreeBinding
import kr.co.allabex.allabex.ui.my.profile.MemberOutActivity

class MemberOutConfirmClickListener(
    val holder: Any,
    val host: Any,
    val action: Int,
    val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> OfferWallListFragment.OfferWallAdapter.OfferWallContentViewHolder.onContentClick(holder as OfferWallListFragment.OfferWallAdapter, host as OfferWallItemEntity, extra as OfferWallListFragment.OfferWallAdapter.OfferWallContentViewHolder, view)
            1 -> PickMainActivity.PickSectionAdapter.ItemViewContentViewHolder.onContentClick(holder as PickMainActivity.PickSectionAdapter, host as PickItemEntity, extra as PickMainActivity.PickSectionAdapter.ItemViewContentViewHolder, view)
            else -> {
                val memberOutBinding = holder as DialogBlueTwoButtonAgreeBinding
                val memberOutActivity = host as MemberOutActivity
                val dialog = extra as AlertDialog
                // Spaces are stripped before comparing, so spacing variants of the phrase pass,
                // and it is accepted with or without the trailing period. Any other text only
                // shows a toast and leaves the dialog open.
                if (memberOutBinding.agreeEdit.text.toString().replace(" ", "") != "확인하였습니다." &&
                    memberOutBinding.agreeEdit.text.toString().replace(" ", "") != "확인하였습니다") {
                    Toast.makeText(memberOutActivity, "'확인하였습니다' 를 입력해 주세요.", Toast.LENGTH_SHORT).show()
                } else {
                    // The agreement is read from the activity's checkbox. binding!! throws if the
                    // activity's binding is null.
                    memberOutActivity.viewModel.requestMemberOut(
                        hasAgreed = memberOutActivity.binding!!.confirmCheckBox.isChecked,
                        hasApiAgreed = true
                    )
                    // The dialog is dismissed only after requestMemberOut returns, so a throw
                    // before it leaves the dialog showing.
                    dialog.dismiss()
                }
            }
        }
    }
}
