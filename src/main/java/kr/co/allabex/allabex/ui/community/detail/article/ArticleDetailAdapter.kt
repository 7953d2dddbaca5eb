/*
 * Feeds the article's photos to a RecyclerView. The item count comes from the view model's
 * attachments, and each row is a PhotoViewHolder that loads, with Glide, the file URL found at the
 * same position in the live article detail's fileInfoList. onBindViewHolder passes the view model
 * and position to the abstract ContentViewHolder, so each holder type decides for itself how to
 * read its data.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ItemContentPhotoBinding
import timber.log.Timber

class ArticleDetailAdapter(private val articleViewModel: ArticleDetailViewModel) : RecyclerView.Adapter<ArticleDetailAdapter.ContentViewHolder>() {
    /**
     * When attachments is null the list shows no rows at all.
     */
    override fun getItemCount(): Int = articleViewModel.attachments?.size ?: 0

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.bind(articleViewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // viewType is ignored, so every row is inflated as a photo holder.
        return PhotoViewHolder(ItemContentPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The root must be a RelativeLayout, so any item layout used with a subclass needs a
     * RelativeLayout root.
     */
    abstract class ContentViewHolder(view: RelativeLayout) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: ArticleDetailViewModel, position: Int)
    }

    class PhotoViewHolder(val binding: ItemContentPhotoBinding) : ContentViewHolder(binding.root) {
        override fun bind(viewModel: ArticleDetailViewModel, position: Int) {
            binding.root.setOnClickListener { }
            // Glide keeps both the downloaded source and the resized result in its disk cache, and
            // shows the same camera drawable while loading and when the load fails.
            val mOptions: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.i_thumb_camera_default)
                .error(R.drawable.i_thumb_camera_default)
            // Only the width is used for sizing, so on a 1080-pixel-wide screen each image is
            // decoded at 1080 by 1080.
            val deviceWidth = binding.root.context.resources.displayMetrics.widthPixels
            val deviceHeight: Int = binding.root.context.resources.displayMetrics.heightPixels
            Timber.d("deviceWidth : $deviceWidth, height : $deviceHeight")
            // Square thumbnail sized to the screen width
            Glide.with(binding.root.context)
                .asBitmap()
                .load(viewModel.articleDetailLive.value?.fileInfoList?.get(position)?.fileUrl)
                .apply(mOptions)
                .override(deviceWidth, deviceWidth)
                .into(binding.imageView)
        }
    }
}
