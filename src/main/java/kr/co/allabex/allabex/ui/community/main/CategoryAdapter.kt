/*
 * Shows the view model's article list between a blank header row and a blank footer row, so the
 * row count is the list size plus two. getItemViewType maps each position to type 0 (header), 1
 * (footer) or 2 (item), onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * hands the view model and position to that holder. Only item rows bind data, and they shift the
 * position down by one to get the list index.
 */
package kr.co.allabex.allabex.ui.community.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.CommunityBinding
import kr.co.allabex.allabex.databinding.EmptyRootViewBinding
import kr.co.allabex.allabex.databinding.RootViewBinding

class CategoryAdapter(private val viewModel: CommunityViewModel) : RecyclerView.Adapter<CategoryAdapter.CategoryBaseViewHolder>() {
    override fun onBindViewHolder(holder: CategoryBaseViewHolder, position: Int) = holder.bind(viewModel, position)
    /**
     * A null list still yields 2 rows (header and footer); a list of 3 items yields 5.
     */
    override fun getItemCount(): Int = viewModel.articleItemsLive.value?.size?.plus(2) ?: 2
    /**
     * The footer is the last position, size + 1: with 3 items it is position 4, and with a null or
     * empty list it is position 1.
     */
    override fun getItemViewType(position: Int): Int {
        // 0: 빈 헤더, 1: 빈 푸터(마지막 위치), 2: 카테고리 항목
        return when (position) {
             0 -> 0
             (viewModel.articleItemsLive.value?.size ?: 0) + 2 - 1 -> 1
             else -> 2
        }
    }


    abstract class CategoryBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(viewModel: CommunityViewModel, position: Int)

    }


    inner class EmptyHeaderViewHolder(emptyBinding: EmptyRootViewBinding) : CategoryBaseViewHolder(emptyBinding.root) {
        override fun bind(viewModel: CommunityViewModel, position: Int) = Unit
    }


    inner class EmptyFooterViewHolder(rootBinding: RootViewBinding) : CategoryBaseViewHolder(rootBinding.root) {
        override fun bind(viewModel: CommunityViewModel, position: Int) = Unit
    }


    inner class CategoryItemViewHolder(val binding: CommunityBinding) : CategoryBaseViewHolder(binding.root) {

        override fun bind(viewModel: CommunityViewModel, position: Int) {
            binding.apply {
                // Removes the header offset, so adapter position 1 becomes list index 0.
                this.setCount(position.minus(1))
                this.setViewModel(viewModel)
                // The listener is replaced on every bind, so a recycled row carries the position
                // it is bound to now.
                this.root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.banking.BankingItemClickListener(this@CategoryAdapter, this@CategoryItemViewHolder, viewModel, position, 5))
                // Applies the bound values immediately instead of on the next frame, so a recycled
                // row does not briefly show its previous item.
                executePendingBindings()
            }
        }
    }


    /**
     * Any view type other than 0 or 1 is inflated as a category item row through DataBindingUtil.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryBaseViewHolder = when (viewType) {
        0 -> EmptyHeaderViewHolder(EmptyRootViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        1 -> EmptyFooterViewHolder(RootViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> {
            val inflate = LayoutInflater.from(parent.context)
            CategoryItemViewHolder(DataBindingUtil.inflate(inflate, R.layout.item_community_category, parent, false))
        }
    }

}
