/*
 * Shows contact search rows in a RecyclerView, taking the row count and each row's data from the
 * view model's searchList instead of keeping its own copy. Every row uses one binding-backed
 * holder, which gives the layout the view model and its position and sets click listeners on the
 * icon and title.
 */
package kr.co.allabex.allabex.ui.search.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.ItemContactSearchBinding
import kr.co.allabex.allabex.ui.community.main.DialogClickListener

class ContactSearchAdapter(
    val context: Context,
    private val viewModel: ContactSearchViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Null until the view model posts a list, so the adapter starts with zero rows.
        return viewModel.searchList.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(viewModel, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ItemContactSearchBinding.inflate(inflater, parent, false)
        return ContactViewHolder(binding)
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: ContactSearchViewModel, position: Int)
    }

    inner class ContactViewHolder(val binding: ItemContactSearchBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(viewModel: ContactSearchViewModel, position: Int) {
            // The layout reads its row through these two variables, so both must be set before the
            // pending bindings run.
            binding.position = position
            binding.viewModel = viewModel
            binding.iconImage.setOnClickListener(
                DialogClickListener(
                    this@ContactSearchAdapter,
                    viewModel,
                    position,
                    7
                )
            )
            binding.titleText.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.cashmore.ViewClickDispatcher(viewModel, position, 2)
            )
            // Applies the new variables now instead of on the next frame, so a recycled row
            // doesn't briefly show the previous contact.
            binding.executePendingBindings()
        }
    }

}
