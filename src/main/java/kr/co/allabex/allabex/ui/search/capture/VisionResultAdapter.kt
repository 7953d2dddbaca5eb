package kr.co.allabex.allabex.ui.search.capture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.VisionResultBinding

/**
 * Rows of the screenshot search: the binding reads keyword and fraud state from
 * viewModel.searchResults, and a tap searches that keyword.
 */
class VisionResultAdapter(private val viewModel: VisionResultViewModel) :
    RecyclerView.Adapter<VisionResultAdapter.VisionViewHolder>() {

    override fun getItemCount(): Int = viewModel.searchResults.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisionViewHolder =
        VisionViewHolder(VisionResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VisionViewHolder, position: Int) {
        holder.binding.setPosition(position)
        holder.binding.setViewModel(viewModel)
        holder.binding.root.setOnClickListener(
            com.zenrovel.sdk.cashbutton.ui.cashmore.ViewClickDispatcher(viewModel, position, 1)
        )
        holder.binding.executePendingBindings()
    }

    class VisionViewHolder(val binding: VisionResultBinding) : RecyclerView.ViewHolder(binding.root)
}
