/*
 * Lists the attached fraud images in a RecyclerView. onCreateViewHolder inflates an
 * ImageViewHolder, and onBindViewHolder has it bind the viewModel and position into the layout,
 * load that position's entry with Glide and attach a click listener. The adapter keeps no list of
 * its own.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ItemFraudImageAttachedBinding

class FraudImageAdapter(
    private val viewModel: FraudDetailViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is read live from viewModel.getTagNames(), so it follows that list at each call.
     */
    override fun getItemCount(): Int = viewModel.getTagNames().size

    /**
     * The cast holds because onCreateViewHolder creates only ImageViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFraudImageAttachedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    class ImageViewHolder(val binding: ItemFraudImageAttachedBinding) : BindableViewHolder(binding.root) {

        companion object {
            const val viewType: Int = 0
        }

        override fun bind(viewModel: FraudDetailViewModel, position: Int) {

            binding.setPosition(position)
            binding.setFraudViewModel(viewModel)

            // Corners get a 20-pixel radius, and a failed load shows the black_article colour.
            val requestOptions = RequestOptions()
                .transform(RoundedCorners(20))
                .error(R.color.black_article)

            // A position past the end of getTagNames() loads null. With no fallback set, Glide then
            // shows the error colour instead of throwing.
            Glide.with(binding.root.context)
                .load(if (viewModel.getTagNames().size > position) viewModel.getTagNames()[position] else null)
                .apply(requestOptions)
                .into(binding.iconView)

            // A new listener is built on each bind, so a recycled holder uses its current
            // position, not the one it first showed.
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallActionClickListener(this, viewModel, position, 9)
            )

            // Applies the position and viewModel bindings at once, so the views are current before
            // the row is drawn.
            binding.executePendingBindings()
        }
    }

    abstract class BindableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: FraudDetailViewModel, position: Int)
    }
}
