/*
 * RecyclerView adapter for the home menu. It reads its items straight from
 * SearchViewModel.menuListAlias rather than keeping its own copy. Both the count and the binding
 * use the LiveData's current value, so a change there shows only after the adapter is notified.
 * Each row is a data-bound MenuViewHolder that gets its position, its item and a click listener
 * built for that position.
 */
package kr.co.allabex.allabex.ui.search.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.ItemMainMenuBinding

class MenuAdapter(private val searchViewModel: SearchViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = searchViewModel.menuListAlias.value?.size ?: 0
    /**
     * Each position is its own view type, so a holder created for one position is never reused for
     * another.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuViewHolder(
            ItemMainMenuBinding.inflate(
                LayoutInflater.from(group.context),
                group, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder.
        val menuHolder = holder as BaseMenuViewHolder
        menuHolder.bind(searchViewModel, position)
    }

    abstract class BaseMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: SearchViewModel, position: Int)
    }

    inner class MenuViewHolder(val binding: ItemMainMenuBinding) :
        BaseMenuViewHolder(binding.root) {
        override fun bind(viewModel: SearchViewModel, position: Int) {
            binding.setPosition(position)

            // The item is null when the LiveData has no value.
            val item = viewModel.menuListAlias.value?.get(position)
            binding.setItem(item)
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.banking.BankingItemClickListener(
                    this@MenuAdapter,
                    this,
                    viewModel,
                    position,
                    9
                )
            )
            // The values just set are applied now instead of on the next frame, so a row never
            // shows a stale item.
            binding.executePendingBindings()
        }
    }
}
