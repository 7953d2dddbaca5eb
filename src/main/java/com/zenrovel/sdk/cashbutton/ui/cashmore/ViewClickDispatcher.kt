/*
 * A single click listener sends each click to one of several screens' handlers, and its
 * constructor fixes the handler (selector), the receiver (target) and the clicked position
 * (index). onClick casts target to the type that its selector expects, so a selector paired with
 * the wrong target throws ClassCastException at click time. Selectors 0 to 5 have their own
 * branches, and any other value, negative ones included, takes the spinner branch.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.ui.search.capture.VisionResultViewModel
import kr.co.allabex.allabex.ui.search.contact.ContactSearchViewModel
import kr.co.allabex.allabex.ui.search.contact.FraudSearchErrorConsumer
import kr.co.allabex.allabex.ui.search.contact.FraudSearchResultConsumer
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListAdapter
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsViewModel
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerViewModel

/** Click listener shared by several screens: [selector] picks the handler, [index] is the clicked position. */
class ViewClickDispatcher(
    private val target: Any,
    private val index: Int,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                CashMoreGuideDialogInitView1.onItemClick(target as CashMoreGuideDialog, index, view)
            }
            1 -> {
                val model = target as VisionResultViewModel
                // A missing result list or a null keyword becomes an empty term, which shows the
                // keyword warning instead of searching.
                val searchTerm = model.searchResults.value?.get(index)?.keyword ?: ""
                if (searchTerm.isNotEmpty())
                    model.search(searchTerm)
                else
                    model.showMessageRes(R.string.toast_warn_search_keyword_type)
            }
            2 -> {
                val model = target as ContactSearchViewModel

                // A negative fraud count for this row ends the click with no message.
                if (model.getFraudCount(index) < 0)
                    return

                // The returns inside let leave onClick itself because let is inline. A null list,
                // entry or search_num skips this block and ends at the wrong-keyword message
                // below.
                model.searchList.value?.get(index)?.search_num?.let {
                    if (it.isEmpty()) {
                        model.showMessageRes(R.string.toast_warn_search_keyword_type)
                        return
                    }

                    // The progress dialog cannot be cancelled and is shown before the request is
                    // subscribed. Both the result consumer and the error consumer receive the
                    // model.
                    model.showProgress(ProgressDialogModel(
                        msgRes = R.string.progress_searching,
                        isCancelable = false
                    ))
                    model.repository.fetchFraudSearch(
                        it, 0, 0, 0, 0, 0, null, null
                    ).subscribe(
                        FraudSearchResultConsumer(model),
                        FraudSearchErrorConsumer(model)
                    )

                    return
                }
                model.showMessageRes(R.string.toast_warn_wrong_search_keyword)
            }
            3 -> { // FraudAllListAdapter
                val model = target as FraudAllListAdapter
                FraudAllListAdapter.requestFraudRead(model, index)
            }
            4 -> {
                val model = target as ReleaseScriptViewModel
                model.errorCode.postValue(index)
            }
            5 -> { // SEARCH_CONTACT
                val model = target as SearchTabsViewModel
                // The click position is one ahead of the contact list, so index 3 searches the
                // contact at list position 2. A missing list or entry, or a null number, leads to
                // a search with an empty string.
                model.contactsLiveData.value?.get( index - 1)?.let {
                    model.search(it.num ?: "")
                } ?: run {
                    model.search("")
                }
            }
            else -> { // Spinner
                val model = target as FraudRegSpinnerViewModel
                model.selectedIndex.postValue(index)
            }
        }
    }
}
