/*
 * Shows the view model's feedback list in a RecyclerView with one row layout. Each row gets the
 * view model and its position through data binding, not a copied item. The row count and contents
 * therefore follow the list LiveData. Clicking a row goes to a DialogClickListener built from this
 * adapter, the holder and the position.
 */
package kr.co.allabex.allabex.ui.my.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.FeedbackListBinding
import kr.co.allabex.allabex.ui.community.main.DialogClickListener

class FeedbackListAdapter(val viewModel: FeedbackListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract class FeedbackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: FeedbackListViewModel, position: Int)
    }

    inner class FeedbackItemViewHolder(val binding: FeedbackListBinding) :
        FeedbackViewHolder(binding.root) {
        val defaultViewType = 0

        override fun bind(viewModel: FeedbackListViewModel, position: Int) {
            binding.viewModel = viewModel
            binding.position = position
            // A new listener is set on each bind, so a recycled row reports the position it now
            // shows.
            binding.root.setOnClickListener(
                DialogClickListener(
                    this@FeedbackListAdapter,
                    this,
                    position,
                    5
                )
            )
            // Applies the bindings now, so the row is filled before it is drawn.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        // Zero rows until the list LiveData holds a value.
        return viewModel.feedbackList.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FeedbackItemViewHolder.
        val viewHolder = holder as FeedbackViewHolder
        viewHolder.bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            FeedbackListBinding.inflate(layoutInflater, parent, false)
        return FeedbackItemViewHolder(binding)
    }
}
