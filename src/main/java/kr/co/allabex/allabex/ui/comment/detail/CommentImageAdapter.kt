/*
 * Shows a RecyclerView of image cells, one per entry of `viewModel.getTagNames()`. That list
 * supplies both the item count and each cell's image source. Every position uses the same layout
 * and holder. `bind` loads the entry with Glide as a center-cropped image with rounded corners and
 * attaches a click listener carrying the position. Both count and URL are read from the view model
 * when asked, so a change to that list appears only after the adapter is notified.
 */
package kr.co.allabex.allabex.ui.comment.detail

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
import kotlin.math.roundToInt
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ImageContainerBinding
import timber.log.Timber

class CommentImageAdapter(private val viewModel: CommentDetailViewModel) :
    RecyclerView.Adapter<CommentImageAdapter.ImageAttachBaseHolder>() {
    companion object {
        private const val VIEW_TYPE: Int = 0
    }

    abstract class ImageAttachBaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: CommentDetailViewModel, position: Int)
    }

    inner class ImageAttachViewHolder(val binding: ImageContainerBinding) :
        ImageAttachBaseHolder(binding.root) {

        override fun bind(viewModel: CommentDetailViewModel, position: Int) {
            binding.setIndex(position)
            // Center-cropped image with 6dp rounded corners
            val options = RequestOptions().centerCrop()
                .transform(CenterCrop(), RoundedCorners(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, binding.root.context.resources.displayMetrics).roundToInt()))
                .error(R.color.black_article)
            // If the list shrank after the count was taken, indexing throws. The error is logged
            // and a null source goes to Glide, so the cell falls back to the error color instead
            // of crashing the bind.
            val imageUrl = try {
                viewModel.getTagNames()[position]
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            Glide.with(binding.root.context).load(imageUrl)
                .apply(options)
                .into(binding.image)
            binding.image.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallActionClickListener(this,
                    viewModel,
                    position,
                    2)
            )
            // Applies the pending binding update (the index) now rather than on the next frame, so
            // a recycled cell does not briefly show its previous values.
            binding.executePendingBindings()
        }
    }

    /**
     * Read live from the view model on each call, so it always matches what `bind` indexes into.
     */
    override fun getItemCount(): Int {
        return viewModel.getTagNames().size
    }

    /**
     * `viewType` is ignored; every position gets the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageAttachBaseHolder {
        val binding = DataBindingUtil.inflate<ImageContainerBinding>(LayoutInflater.from(parent.context),
            R.layout.item_comment_image_attach,
            parent,
            false)

        return ImageAttachViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageAttachBaseHolder, position: Int) {
        holder.bind(viewModel, position)
    }

}
