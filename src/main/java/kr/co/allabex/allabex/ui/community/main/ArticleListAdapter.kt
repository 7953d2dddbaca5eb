/*
 * Shows the community feed as a RecyclerView list, drawing each row with one of six holder classes
 * chosen from the view model's article type code for that position. onCreateViewHolder maps the
 * code to a layout and a holder. onBindViewHolder passes the shared ArticleListViewModel and the
 * position to that holder's bind. Each bind sets the data-binding variables and attaches a click
 * listener, and most binds also load images with Glide and give a view a rounded card background.
 * openArticle starts a detail screen through the fragment's startForModifyLauncher, so any result
 * goes to the callback that launcher was registered with.
 */
package kr.co.allabex.allabex.ui.community.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ArticleItem
import kr.co.allabex.allabex.databinding.ArticleItemBindingBase
import kr.co.allabex.allabex.databinding.ArticleListFooterBinding
import kr.co.allabex.allabex.databinding.ArticleListHeaderBinding
import kr.co.allabex.allabex.databinding.ArticleContentBinding
import kr.co.allabex.allabex.databinding.ArticleDetailBinding
import kr.co.allabex.allabex.databinding.ItemCommunityThankYouHistoryBinding
import kr.co.allabex.allabex.ui.comment.list.ListClickListener
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.detail.news.NewsDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel

/**
 * The fragment is kept only so that openArticle can reach its startForModifyLauncher.
 */
class ArticleListAdapter(viewModel: CommunityViewModel, private val fragment: CommunityFeedFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The constructor's view model is stored as an ArticleListViewModel, the type that every
     * holder's bind and the count and type lookups use.
     */
    val viewModel: ArticleListViewModel = viewModel

    /**
     * Default row, used for any type code not named in the companion object. It shows either the
     * first attached image or a video thumbnail, depending on whether the article has a first tag.
     */
    inner class ArticleHolder(val binding: ArticleContentBinding) : BaseHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.viewModel = viewModel
            // The last argument differs between holders (3 here; 4, 5 or 6 in the others) and is
            // passed to the listener as given.
            binding.root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.banking.DispatchClickListener(this@ArticleListAdapter, this, viewModel, position, 3))

            viewModel.getArticle(position)?.let {
                val title = it.title ?: ""
                // Html.fromHtml with flags exists from API 24 (N), so older devices use the
                // single-argument form. A null title is bound as empty text. It goes into the title the
                // binding fills (txt_main is the summary's, as ThumbnailHolder has it).
                (binding as ArticleDetailBinding).titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(title)
            }

            // A missing first tag is treated like an empty one. Both make nofirst true and take
            // the attached-image branch below.
            val tagName = viewModel.getFirstTag(position) ?: ""
            val nofirst = tagName.isEmpty()
            // The included thumbnail layout is required here, since a null binding field makes
            // this line throw.
            val defaultLayout = binding.youtubeThumbnail!!
            val thumbnailView = binding.imgAttached

            // Example: an article with no first tag and images [a, b] loads a into imgAttached and
            // hides the video thumbnail. With a tag, imgAttached is hidden and thumbnailUrl is
            // loaded instead.
            if (nofirst) {
                // A null article or a null image list gives an empty list, which hides the image
                // view.
                val imageList: ArrayList<String> = viewModel.getArticle(position)?.images ?: arrayListOf()
                if (imageList.size > 0) {
                    // Only the first image is shown, and AUTOMATIC lets Glide choose the disk
                    // cache strategy from the data source.
                    Glide
                        .with(binding.root.context)
                        .load(imageList[0])
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop())
                        .into(thumbnailView)
                    // Visibility is set on every bind in both branches because recycled views keep
                    // the state of the row they last showed.
                    thumbnailView.visibility = View.VISIBLE

                    // The resource is cast to GradientDrawable, so it must stay a shape drawable,
                    // or the cast throws. clipToOutline then trims the image to the rounded
                    // outline of that background.
                    val background: GradientDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_full_cardview) as GradientDrawable
                    thumbnailView.background = background
                    thumbnailView.clipToOutline = true

                } else {
                    thumbnailView.visibility = View.GONE
                }

                defaultLayout.root.visibility = View.GONE

            } else {
                thumbnailView.visibility = View.GONE
                defaultLayout.root.visibility = View.VISIBLE

                val imageUrl = viewModel.getArticle(position)?.thumbnailUrl
                // While the URL loads, or if it fails or is null, the view shows the
                // black_trans_20 colour. RESOURCE caches only the decoded, transformed image.
                val options= RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().error(R.color.black_trans_20).placeholder(R.color.black_trans_20)
                Glide
                .with(binding.root.context)
                    .load(imageUrl)
                    .apply(options)
                    .into(defaultLayout.youtubeThumbnailView)

                val background: GradientDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_full_cardview) as GradientDrawable
                defaultLayout.youtubeThumbnailView.background = background
                defaultLayout.youtubeThumbnailView.clipToOutline = true

                // The thumbnail area gets its own listener, separate from the row click set above.
                // It passes 0 here and 1 in YoutubeHolder.
                defaultLayout.root.setOnClickListener(DialogClickListener(this@ArticleListAdapter, this, position, 0))
            }
            // Applies the new variables at once rather than on the next frame, so a holder rebound
            // during scrolling never shows the previous row's data.
            binding.executePendingBindings()
        }
    }

    /**
     * Photo row. The holder sets only the binding variables, the click listener and the rounded
     * clipping of thumbnailImage.
     */
    inner class PhotoHolder(val binding: ArticleItemBindingBase) : BaseHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            // In this layout the position variable is named count.
            binding.count = position
            binding.article = viewModel.getArticle(position)
            binding.viewModel = viewModel
            binding.root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.banking.DispatchClickListener(this@ArticleListAdapter, this, viewModel, position, 4))

            val background: GradientDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_full_cardview) as GradientDrawable
            binding.thumbnailImage.background = background
            binding.thumbnailImage.clipToOutline = true

            binding.executePendingBindings()
        }
    }

    /**
     * News row, bound like PhotoHolder but using ListClickListener and applying rounded clipping
     * to iconView.
     */
    inner class NewsHolder(val binding: ArticleListHeaderBinding) : BaseHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.viewModel = viewModel
            binding.root.setOnClickListener(ListClickListener(this@ArticleListAdapter, this, viewModel, position, 5))

            val background: GradientDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_full_cardview) as GradientDrawable
            binding.iconView.background = background
            binding.iconView.clipToOutline = true

            binding.executePendingBindings()
        }
    }

    /**
     * Thank-you row: renders the title as HTML in titleText and shows the first image, if there is
     * one, with rounded clipping.
     */
    inner class ThankYouHolder(val binding: ItemCommunityThankYouHistoryBinding) : BaseHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.viewModel = viewModel
            binding.root.setOnClickListener(ListClickListener(this@ArticleListAdapter, this, viewModel, position, 6))

            viewModel.getArticle(position)?.let {
                val title = it.title ?: ""
                binding.titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(title)
            }

            // Same image rule as ArticleHolder but cached with RESOURCE. With no images the
            // thumbnail is hidden.
            val imageList: ArrayList<String> = viewModel.getArticle(position)?.images ?: arrayListOf()
            val thumbnailView = binding.thumbnailImage
            if (imageList.size > 0) {
                Glide
                    .with(binding.root.context)
                    .load(imageList[0])
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                    .into(thumbnailView)
                thumbnailView.visibility = View.VISIBLE

                val background: GradientDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_full_cardview) as GradientDrawable
                thumbnailView.background = background
                thumbnailView.clipToOutline = true

            } else {
                thumbnailView.visibility = View.GONE
            }
            binding.executePendingBindings()
        }
    }
    /**
     * Inflated from item_community, the same layout as the default ArticleHolder. It fills
     * txtContent from the summary and uses only the attached-image path, with no video thumbnail
     * and no rounded background.
     */
    inner class ThumbnailHolder(val binding: ArticleContentBinding) : BaseHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.viewModel = viewModel
            binding.root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.banking.BankingItemClickListener(this@ArticleListAdapter, this, viewModel, position, 6))

            viewModel.getArticle(position)?.let {
                // The summary, not the title, is rendered as HTML here.
                val title = it.summary
                binding.txtContent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(title)
            }

            val imageList: ArrayList<String> = viewModel.getArticle(position)?.images ?: arrayListOf()
            val thumbnailView = binding.imgAttached
            if (imageList.size > 0) {
                Glide
                    .with(binding.root.context)
                    .load(imageList[0])
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                    .into(thumbnailView)
                thumbnailView.visibility = View.VISIBLE
            } else {
                thumbnailView.visibility = View.GONE
            }
            binding.executePendingBindings()
        }
    }
    /**
     * Video row. The title goes into countText, and the included thumbnail layout is shown only
     * when the article has a first tag.
     */
    inner class YoutubeHolder(val binding: ArticleListFooterBinding) : BaseHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.viewModel = viewModel
            binding.root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.banking.DispatchClickListener(this@ArticleListAdapter, this, viewModel, position, 5))

            viewModel.getArticle(position)?.let {
                val title = it.title ?: ""
                binding.countText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(title)
            }

            val tagName = viewModel.getFirstTag(position) ?: ""
            val nofirst = tagName.isEmpty()

            val thumbnailView = binding.thumbnail

            // Unlike ArticleHolder, a missing tag does not fall back to attached images; the
            // thumbnail area is simply hidden.
            if (nofirst) {
                thumbnailView.root.visibility = View.GONE
            } else {
                thumbnailView.root.visibility = View.VISIBLE

                val imageUrl = viewModel.getArticle(position)?.thumbnailUrl
                val options= RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().error(R.color.black_trans_20).placeholder(R.color.black_trans_20)
                Glide
                    .with(binding.root.context)
                    .load(imageUrl)
                    .apply(options)
                    .into(thumbnailView.youtubeThumbnailView)

                val background: GradientDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_full_cardview) as GradientDrawable
                thumbnailView.youtubeThumbnailView.background = background
                thumbnailView.youtubeThumbnailView.clipToOutline = true

                thumbnailView.root.setOnClickListener(DialogClickListener(this@ArticleListAdapter, this, position, 1))
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Does nothing for a null item. An article whose bbsId is "easy_news" opens NewsDetailActivity
     * with only uid. Every other article opens ArticleDetailActivity with bbsid, uid and position,
     * plus an autoPlay flag only when autoPlay is true. The context is used only to build the
     * intent.
     */
    fun openArticle(context: Context, item: ArticleItem?, autoPlay: Boolean, position: Int) {
        item?.let { article ->
            if(article.bbsId == "easy_news") {
                val intent = Intent(context, NewsDetailActivity::class.java)
                intent.putExtra("uid", article.uid)
                fragment.startForModifyLauncher.launch(intent)
            } else {
                val intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtra("bbsid", article.bbsId)
                intent.putExtra("uid", article.uid)
                if(autoPlay) {
                    intent.putExtra("autoPlay", true)
                }
                // The feed position travels with the intent here, while news items are opened
                // without one.
                intent.putExtra("position", position)
                fragment.startForModifyLauncher.launch(intent)
            }
        }
    }
    /**
     * The count and the type code for a position both come from the view model, so they must agree
     * with what getArticle returns for the same position.
     */
    override fun getItemCount(): Int {
        return viewModel.getArticleCount()
    }
    override fun getItemViewType(position: Int): Int {
        // The type code is used directly as the view type. For example, 9 creates a NewsHolder,
        // and a code such as 7 falls through to ArticleHolder.
        return viewModel.getArticleTypeCode(position)
    }
    /**
     * Every holder made by onCreateViewHolder extends BaseHolder, so the cast holds for holders
     * from this adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseHolder).bind(viewModel, position)
    }
    /**
     * Layouts are inflated with attachToParent set to false because RecyclerView adds the view
     * itself. The thumbnail type and the default type share item_community, so both get an
     * ArticleContentBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            PHOTO_VIEW_TYPE -> PhotoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_community_photo, parent, false))
            NEWS_VIEW_TYPE -> NewsHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_community_news, parent, false))
            THANK_YOU_VIEW_TYPE -> ThankYouHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_community_thank_you_history, parent, false))
            THUMBNAIL_VIEW_TYPE -> ThumbnailHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_community, parent, false))
            YOUTUBE_VIEW_TYPE -> YoutubeHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_community_utube, parent, false))
            //default
            else -> ArticleHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_community, parent, false))
        }
    }
    /**
     * Common base that lets onBindViewHolder call bind without knowing which kind of row it is.
     */
    abstract class BaseHolder : RecyclerView.ViewHolder{
        constructor(itemView: View) : super(itemView)
        abstract fun bind(viewModel: ArticleListViewModel, position: Int)
    }

    /**
     * These values must match what getArticleTypeCode returns. Any other code renders as the
     * default ArticleHolder row.
     */
    companion object {
        //아이템 타입 정의
        const val PHOTO_VIEW_TYPE = 10
        const val THUMBNAIL_VIEW_TYPE = 6
        const val NEWS_VIEW_TYPE = 9
        const val THANK_YOU_VIEW_TYPE = 8
        const val YOUTUBE_VIEW_TYPE = 11
    }

}
