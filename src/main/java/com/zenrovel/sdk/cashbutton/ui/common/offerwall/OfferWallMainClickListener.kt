/*
 * Dispatches a click on actionType to one of five handlers, casting target to the type each needs
 * and using position as an index or selection value. Value 0 forwards to
 * OfferWallMainFragment.onTabClick, and 1 removes an attached image from a view model's list.
 * Value 2 hands the position to FraudAllListAdapter.requestFraudRead. Value 3 and any other value
 * post position as the selection of a bank or a fraud-registration spinner view model.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.view.View
import kr.co.allabex.allabex.ui.attachImage.AttachImageViewModel
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListAdapter
import kr.co.allabex.allabex.ui.spinner.BankSpinnerViewModel
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerViewModel
import timber.log.Timber

class OfferWallMainClickListener(
    val target: Any,
    val position: Int,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> OfferWallMainFragment.onTabClick(target as OfferWallMainFragment, position, view)
            1 -> {
                val viewModel = target as AttachImageViewModel

                // position must be a valid index into this list, since it is read and removed
                // without a bounds check.
                val arr = viewModel.attachedItems.value ?: arrayListOf()

                // remember the uid of an already uploaded image so it can be deleted later
                arr[position].imgUid?.run {
                    viewModel.selectedPositions.add(this)
                    Timber.d("삭제할 img uid : $this")
                }
                // Removal shifts later items down: removing index 1 of three items moves the old
                // index 2 to index 1.
                arr.removeAt(position)

                // The edited list is posted to attachedItems, which items exposes read-only.
                viewModel.attachedItems.postValue(arr)
            }
            2 -> {
                val adapter = target as FraudAllListAdapter
                FraudAllListAdapter.requestFraudRead(adapter, position)
            }
            3 -> {
                val viewModel = target as BankSpinnerViewModel
                // postValue delivers on the main thread, and when several posts arrive before
                // delivery, observers see only the last position.
                viewModel.selectedPosition.postValue(position)
            }
            else -> {
                val viewModel = target as FraudRegSpinnerViewModel
                viewModel.selectedIndex.postValue(position)
            }
        }
    }
}
