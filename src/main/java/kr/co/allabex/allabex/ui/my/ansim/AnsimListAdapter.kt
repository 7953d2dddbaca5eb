/*
 * Shows the view model's registered monitoring items in a RecyclerView, with one inflated
 * ItemAnsimListBinding row for each entry. The row count is read from ansimItemsView on each call,
 * and nothing here observes that LiveData. Every row is built as an AnsimItemViewHolder. Binding a
 * row hands it the shared view model and the row's position, so the layout takes its data from the
 * view model by position.
 */
package kr.co.allabex.allabex.ui.my.ansim

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.allabex.allabex.databinding.ItemAnsimListBinding
import kr.co.allabex.allabex.ui.community.main.DialogClickListener

class AnsimListAdapter(val viewModel: AnsimListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract class AnsimBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindItem(viewModel: AnsimListViewModel, position: Int)
    }

    override fun getItemCount(): Int {
        // A null list, as before the first load, counts as zero rows.
        return viewModel.ansimItemsView.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AnsimBaseViewHolder).bindItem(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnsimItemViewHolder(
            ItemAnsimListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class AnsimItemViewHolder(val binding: ItemAnsimListBinding) : AnsimBaseViewHolder(binding.root) {

        override fun bindItem(viewModel: AnsimListViewModel, position: Int) {
            binding.viewModel = viewModel
            binding.position = position

            // A new listener is set on each bind, so the position it carries matches the item this
            // recycled row now shows.
            binding.root.setOnClickListener(DialogClickListener(this@AnsimListAdapter, this, position, 3))

            // Applies the variable changes at once rather than on the next frame, so a recycled
            // row never briefly shows the previous item's values.
            binding.executePendingBindings()
        }
    }
}
