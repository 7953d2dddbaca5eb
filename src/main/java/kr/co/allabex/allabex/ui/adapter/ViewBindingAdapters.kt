/*
 * Data-binding adapters that set backgrounds, text colours and images from layout attributes, with
 * Glide loading the images. The two adapters that take a hidden flag let the value 1 override the
 * normal content with a gray background or a hidden-profile icon. A resource id of 0 means nothing
 * to set, so the view is left unchanged.
 */
package kr.co.allabex.allabex.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("bgRes", "articleHidden", requireAll = false)
    fun View.bindBackground(bg: Int?, hidden: Int?) {
        when (hidden) {
            1 -> {
                this.setBackgroundResource(R.color.gray_comment_bg)
            }
            else -> {
                // When bg is null or 0 the current background is kept, so a reused view shows
                // whatever was set on it earlier.
                if (bg != null && bg != 0) {
                    this.setBackgroundResource(bg)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("getCircleProfileUrl", "hidden", requireAll = false)
    fun ImageView.loadCircleProfile(url: Any?, hidden: Int?) {
        when (hidden) {
            1 -> {
                Glide.with(this.context)
                    .load(R.drawable.ic_hidden_round)
                    .into(this)
            }
            else -> {
                val option = RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                // An Int is loaded as a drawable resource id and a String as a URL or path, both
                // circle-cropped with the default profile as placeholder and error image.
                when (url) {
                    is Int -> {
                        Glide.with(this.context)
                            .load(url)
                            .apply(option)
                            .into(this)
                    }
                    is String -> {
                        Glide.with(this.context)
                            .load(url)
                            .apply(option)
                            .into(this)
                    }
                    else -> {
                        // Null or any other type shows the default profile without the circle
                        // crop.
                        Glide.with(this.context)
                            .load(R.drawable.ic_default_profile)
                            .into(this)
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("newImgUrl")
    fun ImageView.loadNewsImage(url: String?){
        val option = RequestOptions().centerCrop()
            .placeholder(R.drawable.i_thumb_easy_news_default)
            .error(R.drawable.i_thumb_easy_news_default)
        // Glide's AUTOMATIC strategy chooses what to cache on disk based on the image source.
        val cache = DiskCacheStrategy.AUTOMATIC
        Glide.with(this.context)
            .load(url)
            .diskCacheStrategy(cache)
            .apply(option)
            .into(this)
    }

    @JvmStatic
    @BindingAdapter("textColorRes")
    fun TextView.bindTextColor(@ColorRes textColorRes: Int){
        // A value of 0 means no colour was given, and also avoids looking up an invalid resource
        // id.
        if(textColorRes == 0) return
        this.setTextColor(ContextCompat.getColor(this.context, textColorRes))
    }

    @JvmStatic
    @BindingAdapter("imgRes")
    fun ImageView.bindImageRes(@DrawableRes imgRes: Int){
        // A value of 0 leaves the current image in place.
        if(imgRes == 0) return
        this.setImageResource(imgRes)
    }

}
