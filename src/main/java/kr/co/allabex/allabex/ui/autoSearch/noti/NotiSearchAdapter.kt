/*
 * Draws one row per keyword in the view model's searchResults, reading the list straight from its
 * LiveData value rather than keeping a copy. Every holder is an ItemViewHolder, bound through the
 * BindableViewHolder base, and each row sends its clicks back to the view model by position.
 */
package kr.co.allabex.allabex.ui.autoSearch.noti

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ItemNotiSearchBinding

class NotiSearchAdapter(
    private val viewModel: NotiSearchViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Before the list is set the adapter shows no rows.
     */
    override fun getItemCount(): Int = viewModel.searchResults.value?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemNotiSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder makes an ItemViewHolder whatever the viewType.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = (holder as BindableViewHolder).bind(viewModel, position)

    abstract class BindableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(viewModel: NotiSearchViewModel, positon: Int)
    }

    class ItemViewHolder(
        val binding: ItemNotiSearchBinding
    ) : BindableViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(
            viewModel: NotiSearchViewModel,
            positon: Int
        ) {
            // The layout receives the position and model as binding variables;
            // executePendingBindings at the end applies them at once instead of on the next frame.
            binding.position = positon
            binding.viewModel = viewModel

            // A count of -1 means the keyword cannot be searched
            val fraudCount = viewModel.getItem(positon)?.fraudCount
            with(binding.txtTitle) {
                // Three cases: a count above zero, such as 3, gives the red fraud button; null, 0
                // or any other value but -1 gives the blue none button; -1 gives a gray, disabled,
                // invisible one. Each branch sets text, background, visibility and enabled state,
                // so a recycled row keeps nothing from its previous keyword.
                if (fraudCount == null || fraudCount != -1) {
                    if ((fraudCount ?: 0) > 0) {
                        setText(R.string.noti_search_btn_fraud)
                        setBackgroundResource(R.drawable.thm_btn_red)
                        visibility = View.VISIBLE
                        isEnabled = true
                    } else {
                        setText(R.string.noti_search_btn_none)
                        setBackgroundResource(R.drawable.thm_btn_blue)
                        visibility = View.VISIBLE
                        isEnabled = true
                    }
                } else {
                    text = resources.getString(R.string.noti_search_btn_disabled)
                    setBackgroundResource(R.drawable.thm_btn_gray)
                    isEnabled = false
                    visibility = View.INVISIBLE
                }
            }

            // A missing item or keyword leaves the subtitle empty.
            val content = viewModel.getItem(positon)?.searchKeyword ?: ""
            binding.txtSubtitle.text = content

            // The listeners capture the position given at bind time; the icon shares the keyword
            // and the button searches it.
            binding.imgIcon.setOnClickListener {
                viewModel.onItemClick(itemView.context, positon)
            }
            binding.txtTitle.setOnClickListener {
                viewModel.onSearchClick(positon)
            }
            binding.executePendingBindings()
        }
    }
}
