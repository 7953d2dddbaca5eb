/*
 * Shows the view model's string items as RecyclerView rows. Each count and bind call reads the
 * list straight from the view model. The view model's list must therefore be updated, and the
 * adapter notified, before changes appear. A tap on a row sends its position back to the view
 * model's onItemClick.
 */
package kr.co.allabex.allabex.ui.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.RelativeTextBinding
import timber.log.Timber

class SpinnerAdapter(
    private val viewModel: SpinnerViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared base, so onBindViewHolder can bind any row through one cast with the view model and
     * the row position.
     */
    abstract class SpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(viewModel: SpinnerViewModel, position: Int)
    }

    class BindingViewHolder(private val binding: RelativeTextBinding) : SpinnerViewHolder(binding.root) {

        override fun bind(viewModel: SpinnerViewModel, position: Int) {
            binding.titleText.text = viewModel.items[position]
            // The listener keeps the position from this bind, so a click reports the index this
            // row was last bound to.
            binding.container.setOnClickListener {
                viewModel.onItemClick(position)
            }
            // Applies pending binding changes right away instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        val itemList = viewModel.items
        Timber.d("get List Count : ${itemList.size}")
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RelativeTextBinding>(inflater, R.layout.item_spinner, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * onCreateViewHolder only ever returns BindingViewHolder, so this cast holds for every holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SpinnerViewHolder).bind(viewModel, position)
    }
}
