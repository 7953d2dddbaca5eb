/*
 * Supplies rows to the comment list straight from the view model, reading each row by position
 * from its comments list and taking the count from that list's size. A row's viewType value picks
 * the layout: value 2 inflates a one-line reply row, and any other value inflates a full comment
 * row. Both holders fill their data-binding variables, set the content text and make its links
 * clickable. A full comment row can also show an image list built from the view model.
 */
package kr.co.allabex.allabex.ui.comment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.api.model.CommentType
import kr.co.allabex.allabex.databinding.ItemCommentDetailBinding
import kr.co.allabex.allabex.databinding.ItemDetailOnelineBinding
import kr.co.allabex.allabex.utils.UrlLinkifier

class CommentDetailAdapter(val viewModel: CommentDetailViewModel)
    : RecyclerView.Adapter<CommentDetailAdapter.BaseHolder>() {

    override fun getItemViewType(position: Int): Int {
        val item = viewModel.getComment(position)
        // When the row is missing or has no viewType, CommentType.ONELINE is used.
        return (item?.viewType ?: CommentType.ONELINE).value
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = when (viewType) {
        2 -> OneLineHolder(ItemDetailOnelineBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> CommentHolder(ItemCommentDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CommentHolder(val binding: ItemCommentDetailBinding) : BaseHolder(binding.root) {

        override fun bind(viewModel: CommentDetailViewModel, position: Int) {
            binding.apply {
                setPosition(position)
                setItem(viewModel.getComment(position))
                val item = viewModel.getComment(position)
                val contentHtml = item?.content

                // let runs even when content is null, in which case the title is set to null and
                // shows no text.
                contentHtml.let { html ->
                    iconView.visibility = View.GONE

                    titleText.apply {
                        text = html
                        UrlLinkifier.linkifyTextView(this, binding.root.context)
                    }
                }

                // getTagNames looks only at row 0, so every full comment row shows or hides its
                // image list based on the first row's files.
                val hasTags = viewModel.getTagNames().isNotEmpty()

                list.apply {
                    if (hasTags) {
                        visibility = View.VISIBLE
                        // A new CommentImageAdapter is created on every bind; it reads its data
                        // from the same view model.
                        adapter = CommentImageAdapter(viewModel)
                    } else {
                        visibility = View.GONE
                    }
                }
                // Applies the bindings right away, so a recycled row shows its new item in this
                // frame and not the previous one.
                executePendingBindings()
            }
        }
    }

    class OneLineHolder(val binding: ItemDetailOnelineBinding) : BaseHolder(binding.root) {

        companion object {
            const val VIEW_TYPE_ONELINE = 0
        }

        override fun bind(viewModel: CommentDetailViewModel, position: Int) {
            binding.apply {

                setPosition(position)
                setItem(viewModel.getComment(position))
                root.setOnClickListener {
                }

                val item = viewModel.getComment(position)
                val htmlText = item?.content
                titleView.apply {
                    text = htmlText
                    UrlLinkifier.linkifyTextView(this, root.context)
                }

                executePendingBindings()
            }
        }
    }

    /**
     * Shared bind contract, so onBindViewHolder can hand any holder the view model and position
     * without checking its type.
     */
    abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: CommentDetailViewModel, position: Int)
    }

    /**
     * Reports 0 until the view model posts its first list.
     */
    override fun getItemCount(): Int = viewModel.comments.value?.size ?: 0
}
