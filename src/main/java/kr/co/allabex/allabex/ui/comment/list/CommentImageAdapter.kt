/*
 * Lists one comment's image attachments in a nested RecyclerView, loading each cell with Glide as
 * a center-cropped image with rounded corners. commentIndex fixes which comment it serves, while
 * the count and URLs are read again from BaseCommentViewModel on each call. A tap on an image goes
 * to ListClickListener type 0, which opens the full image pager at that index.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ImageContainerBinding
import timber.log.Timber
import kotlin.math.roundToInt

class CommentImageAdapter(
    val viewModel: BaseCommentViewModel,
    val commentIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = viewModel.getAttachmentCount(commentIndex)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseImageViewHolder).bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_comment_image_attach, parent, false
            )
        )
    }

    inner class ImageViewHolder(val binding: ImageContainerBinding) : BaseImageViewHolder(binding.root) {
        override fun bind(viewModel: BaseCommentViewModel, position: Int) {
            binding.also {
                it.setIndex(position)
                // Converts a 6dp corner radius to pixels for the current screen; at density 3.0 it
                // gives 18 px.
                val px: Int = it.root.context.resources.displayMetrics.run {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f,
                        this
                    ).roundToInt()
                }
                // When a load fails, the cell shows the black_article color instead of an image.
                val option = RequestOptions()
                    .centerCrop()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(px)
                    ).error(R.color.black_article)

                // Any exception during the lookup, such as a position past the end of the URL
                // list, is logged and turns into a null source, so the bind continues instead of
                // crashing.
                val src: String? = try {
                    viewModel.getAttachmentUrls(commentIndex)[position]
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }

                Glide.with(binding.root.context)
                    .load(src)
                    .apply(option)
                    .into(it.image)

                // Passes the holder, view model and this adapter so the click handler can reach
                // the context and commentIndex.
                it.image.setOnClickListener(ListClickListener(this, viewModel, this@CommentImageAdapter, position, 0))
                it.executePendingBindings()
            }
        }
    }

    abstract class BaseImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(viewModel: BaseCommentViewModel, position: Int)
    }
}
