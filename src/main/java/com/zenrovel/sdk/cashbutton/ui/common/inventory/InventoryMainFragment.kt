/*
 * Reloads the user's inventory each time the fragment resumes and replaces the list's adapter with
 * a fresh one built from the response. Each row is a TextView showing the item name; a tap reaches
 * the holder's static onItemClick, which opens InventoryViewActivity for that item's ID.
 */
package com.zenrovel.sdk.cashbutton.ui.common.inventory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.widget.adboard.OnClickDispatcher
import com.zenrovel.sdk.cashbutton.databinding.CbListContentBinding
import com.zenrovel.sdk.cashbutton.ui.common.main.MainBaseFragment

/** The user's inventory tab: the items the server says the user holds, one row each; a row opens the item. */
class InventoryMainFragment : MainBaseFragment<CbListContentBinding>() {

    override fun onCompleteViewBinding() {
        // Runs once the binding is ready; with a null binding the layout manager is simply not
        // set.
        binding?.cbList?.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume means that returning from an item screen shows the current
        // inventory, at the cost of a request on every resume.
        ApiInventory.getList(object : IEnvelopeCallback<ResInventoryList> {
            override fun onSuccess(success: ResInventoryList) {
                // The adapter is attached only while the base's available flag is true; otherwise
                // the response is dropped.
                if (available) binding?.cbList?.adapter = InventoryAdapter(this@InventoryMainFragment, success.inventoryList)
            }

            // Failures are ignored: the list keeps whatever it showed, or stays empty on first
            // load.
            override fun onFailure(failure: EnvelopeFailure) {}
        })
    }

    class InventoryAdapter(private val fragment: InventoryMainFragment, private val items: List<InventoryItemEntity>) :
        RecyclerView.Adapter<InventoryAdapter.InventoryContentViewHolder>() {

        class InventoryContentViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
            companion object {
                /** A tap on an item opens it. */
                @JvmStatic
                fun onItemClick(fragment: InventoryMainFragment, item: InventoryItemEntity, holder: InventoryContentViewHolder, view: View?) {
                    // A detached fragment has no activity, so the tap does nothing.
                    fragment.activity?.let { InventoryViewActivity.start(it, item.itemID) }
                }
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InventoryContentViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: InventoryContentViewHolder, position: Int) {
            val item = items[position]
            holder.text.text = item.name
            holder.text.setOnClickListener(OnClickDispatcher(fragment, item, 2, holder))
        }
    }
}
