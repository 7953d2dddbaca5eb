/*
 * Row adapter over BlockListViewModel.blockListData; the row count is read from the LiveData's
 * current value and is zero before the first post.
 */
package kr.co.allabex.allabex.ui.my.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.BlockListItemBinding
import kr.co.allabex.allabex.ui.community.main.DialogClickListener

class BlockListAdapter(val viewModel: BlockListViewModel) : RecyclerView.Adapter<BlockListAdapter.BlockViewHolder>() {
    override fun getItemCount(): Int = viewModel.blockListData.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder =
        BlockViewHolder(BlockListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        // Each row is bound to the shared view model and to its own index rather than to a single
        // item.
        holder.binding.setViewModel(viewModel)
        holder.binding.setPosition(position)
        // Kind 4 asks before unblocking this row's member.
        holder.binding.ivLeft.setOnClickListener(DialogClickListener(holder, viewModel, position, 4))
        holder.binding.executePendingBindings()
    }

    /**
     * The nested function objects are two plain actions: CancelAction does nothing, and
     * BlockFreeAction unblocks the member at the position it was built with.
     */
    class BlockViewHolder(val binding: BlockListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        object CancelAction : () -> Unit {
            override fun invoke() = Unit
        }

        class BlockFreeAction(val viewModel: BlockListViewModel, val position: Int) : () -> Unit {
            override fun invoke() = viewModel.freeBlock(position)
        }
    }
}
