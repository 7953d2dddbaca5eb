/*
 * Binds each loaded fraud item to a row. It reads the count straight from the view model's
 * articles, so it keeps no list of its own and depends on the activity calling
 * notifyDataSetChanged.
 */
package kr.co.allabex.allabex.ui.search.fraudList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogFraudBinding

class FraudListAdapter(private val viewModel: FraudListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    inner class ItemViewHolder(val binding: DialogFraudBinding) : BindingViewHolder(binding.root){
        override fun bind(viewModel: FraudListViewModel, position: Int) {
            // Rows receive only their index and the view model, not the item itself.
            binding.count = position
            binding.viewModel = viewModel
            binding.root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.banking.BankingItemClickListener(viewModel, this@FraudListAdapter, this, position, 8))
            // Applies bindings now rather than on the next frame, so a recycled row never briefly
            // shows an old item.
            binding.executePendingBindings()
        }
    }

    abstract class BindingViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: FraudListViewModel, position: Int)
    }

    /**
     * Zero until the first page is posted.
     */
    override fun getItemCount(): Int = viewModel.articles.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DialogFraudBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_fraud_list,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bind(viewModel, position)
    }
}
