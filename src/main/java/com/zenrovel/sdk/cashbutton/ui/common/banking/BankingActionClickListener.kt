/*
 * Routes one View click to one of three handlers, chosen by the integer kind given at
 * construction. The three untyped values passed in are cast on each click to the types the chosen
 * branch expects, so a wrong pairing of kind and arguments fails with ClassCastException at click
 * time, not at construction. Kinds 0 and 1 hand the click to the item handlers of the product list
 * and purchase section adapters. Any other kind handles a consent checkbox dialog on the service
 * settings screen.
 */
package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.ProductItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity
import com.zenrovel.sdk.cashbutton.ui.common.purchase.PurchaseMainActivity
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.CheckBoxItemBinding
import kr.co.allabex.allabex.ui.help.settings.NotiDisableAction
import kr.co.allabex.allabex.ui.help.settings.NotificationSettingsLauncher
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsDisabler
import kr.co.allabex.allabex.utils.DialogHelper

/**
 * The roles of owner, host and holder depend on kind; each branch of onClick shows by its casts
 * which type it expects in which slot.
 */
class BankingActionClickListener(owner: Any?, host: Any?, kind: Int, holder:Any?) : View.OnClickListener {
    val owner: Any?
    val host: Any?
    val holder: Any?
    val kind: Int
    init {
        this.owner = owner
        this.holder = holder
        this.host = host
        this.kind = kind
    }

    override fun onClick(v: View){
        val owner = owner
        val host = host
        val holder = holder
        val kind = kind

        when(kind){
            0 -> {
                (holder as BankingMainActivity.ProductListAdapter.ItemViewHolder).onItemClick(owner as BankingMainActivity.ProductListAdapter, host as ProductItemEntity, v)
            }

            // Kind 1 calls a static-style handler on the view holder class and passes the holder
            // as an argument, unlike kind 0, which calls onItemClick on the holder instance.
            1 -> {
                PurchaseMainActivity.PurchaseSectionAdapter.ItemViewContentViewHolder.onItemClick(owner as PurchaseMainActivity.PurchaseSectionAdapter, host  as PickItemEntity, holder as PurchaseMainActivity.PurchaseSectionAdapter.ItemViewContentViewHolder, v)
            }

            else -> {
                val dialogBinding = owner as CheckBoxItemBinding
                val mActivity = host as ServiceSettingsActivity
                val dialog = holder as AlertDialog

                // An unchecked box leaves the dialog open and only shows a toast. A checked box
                // always dismisses the dialog, whether or not notification listener access is
                // already granted.
                if (dialogBinding.checkBox.isChecked) {
                    val listeners = NotificationManagerCompat.getEnabledListenerPackages(mActivity)

                    // notification listener access is needed before the feature can be enabled
                    if(listeners.contains(mActivity.packageName)){
                        mActivity.viewModel.setNotiSearchMode(true)
                    }else{
                        // Without listener access the search mode is not switched on here; the
                        // bottom dialog receives three handlers built on the same activity.
                        DialogHelper.showBottomImageDialog(mActivity, null, R.string.settings_autosearch_permission_title, null, R.string.settings_autosearch_permission_main, null, R.string.dialog_permission_later, null, R.string.dialog_permission_btn, R.drawable.ic_noti_permission_dialog, NotiDisableAction(mActivity), NotificationSettingsLauncher(mActivity), ServiceSettingsDisabler(mActivity))
                    }
                    dialog.dismiss()
                } else {
                    mActivity.showToastRes(R.string.toast_request_checkbox_agree)
                }
            }
        }
    }
}
