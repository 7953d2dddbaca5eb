/*
 * Binds each spam report to an item layout and takes the item count from the view model's spamList
 * LiveData, so the count matches the last posted list. Each holder gives its binding the view
 * model and position and puts a DialogClickListener on the thumbnail. DeleteSpamAction shows a
 * progress dialog that cannot be cancelled and sends a delete request for one report's uid. It
 * then hands the response to DeleteSuccessConsumer or DeleteErrorConsumer on the main thread.
 */
package kr.co.allabex.allabex.ui.my.spam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.api.model.DeleteRequest
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.ItemMySpamListBinding
import kr.co.allabex.allabex.ui.community.main.DialogClickListener
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

class SpamListAdapter(val viewModel : SpamListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The count is 0 before the first page is posted.
     */
    override fun getItemCount(): Int = viewModel.spamList.value?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates SpamItemViewHolder
        // instances.
        val binding = holder as SpamItemViewHolderBase
        binding.bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var binding = ItemMySpamListBinding.inflate(inflater, parent, false)
        return SpamItemViewHolder(binding)
    }

    class SpamItemViewHolder(val binding: ItemMySpamListBinding) : SpamItemViewHolderBase(binding.root) {

        override fun bind(viewModel: SpamListViewModel, position: Int) {
            binding.viewModel = viewModel
            binding.position = position
            binding.thumbnail.setOnClickListener(DialogClickListener(this, viewModel, position, 6))
            // Applying the bindings at once keeps a recycled row from briefly showing the previous
            // item's data.
            binding.executePendingBindings()
        }

        object NoOpAction : () -> Unit {
            override operator fun invoke() = Unit
        }

        class DeleteSpamAction(private val viewModel: SpamListViewModel, val position: Int) : () -> Unit {
            override fun invoke() {
                viewModel.showProgress(ProgressDialogModel(isCancelable = false))
                viewModel.spamList.value?.get(position)?.let { report ->
                    val uidsToDelete = arrayListOf<Int>().apply { report?.uid?.toInt()?.let { this.add(it) } }
                    // Schedulers.from, wrapping a main-looper Handler, delivers the response on
                    // the UI thread, where the consumers touch the view model and the list.
                    viewModel.userRepository.fetchSpamDelete(DeleteRequest(uidsToDelete)).observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) }).subscribe(DeleteSuccessConsumer(viewModel), DeleteErrorConsumer(viewModel))
                }
            }
        }
    }

    abstract class SpamItemViewHolderBase(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: SpamListViewModel, position: Int)
    }
}
