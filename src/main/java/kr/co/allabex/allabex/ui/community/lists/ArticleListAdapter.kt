/*
 * Shows a list of community articles in a RecyclerView, choosing one of eleven row layouts per
 * item from a type code the view model gives. The view model is the only data source:
 * getArticleCount sets the row count, getArticleTypeCode picks the layout and each holder's bind
 * reads the article for its position again. onCreateViewHolder maps the code to a data-binding
 * layout and a BaseViewHolder subclass, and onBindViewHolder hands the view model and position to
 * that holder's bind. Binding sets the data-binding variables, installs click listeners that
 * receive the adapter, the holder or view model, the position and a small number, renders HTML
 * content into a text view, and uses Glide for images. openArticle starts a detail screen through
 * the host activity's result launcher.
 */
package kr.co.allabex.allabex.ui.community.lists

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ArticleItem
import kr.co.allabex.allabex.databinding.ItemArticleImageBinding
import kr.co.allabex.allabex.databinding.ApiItemBinding
import kr.co.allabex.allabex.databinding.ItemArticleMainBinding
import kr.co.allabex.allabex.databinding.TextValueBinding
import kr.co.allabex.allabex.databinding.ItemInfoBinding
import kr.co.allabex.allabex.databinding.ItemArticleThankyouBinding
import kr.co.allabex.allabex.databinding.ResultInfoBinding
import kr.co.allabex.allabex.databinding.ItemArticleUtubeBinding
import kr.co.allabex.allabex.databinding.ItemArticleCatchBinding
import kr.co.allabex.allabex.databinding.DetailItemBinding
import kr.co.allabex.allabex.databinding.PageTitleBinding
import kr.co.allabex.allabex.ui.comment.list.ListClickListener
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.detail.news.NewsDetailActivity

/**
 * The view model is kept for the adapter's lifetime and read again on every count, type and bind
 * call. The context is kept as a field, but openArticle uses the context passed to it.
 */
class ArticleListAdapter(
    val viewModel: ArticleListViewModel,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Common parent of every holder this adapter creates, so onBindViewHolder can cast to it and
     * dispatch without checking the view type.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Must fully reset the recycled row for the given position, because a holder may still
         * show state from a previous item.
         */
        abstract fun bind(viewModel: ArticleListViewModel, position: Int)
    }

    inner class MainViewHolder(
        val binding: ItemArticleMainBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.viewModel = viewModel
            // The listener gets the adapter, this holder, the view model, the position and the
            // number 1. Every holder replaces its root listener on each bind, so a recycled row
            // never keeps an old position.
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.banking.BankingItemClickListener(
                    this@ArticleListAdapter,
                    this,
                    viewModel,
                    position,
                    1
                )
            )
            // A null article leaves the title text as it was. With FROM_HTML_MODE_LEGACY, markup
            // such as <b> or &amp; in content shows as styled text rather than raw tags.
            viewModel.getArticle(position)?.let { article ->
                val content = article.content
                // Html.fromHtml with a flags argument exists only from API 24 (N). Older devices
                // use the deprecated one-argument form, so both branches are needed to run across
                // API levels.
                val message: Spanned? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content)
                }
                binding.titleText.text = message
            }
            // Forces pending data-binding expressions to run now, so the row has its final content
            // before RecyclerView measures it instead of one frame later.
            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 2, inflated from item_article_header. Besides the title, it shows one of
     * two dividers depending on the next row.
     */
    inner class HeaderViewHolder(
        val binding: ApiItemBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.count = position
            binding.setModel(viewModel.getArticle(position))
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.banking.BankingItemClickListener(
                    this@ArticleListAdapter,
                    this,
                    viewModel,
                    position,
                    2
                )
            )
            // The top divider shows unless a next item exists whose flag is not 0
            val topBanner: Boolean = if (viewModel.getArticleCount() > position + 1) {
                // Peeks at the following article. For example, if row 4 is followed by an article
                // with flag 0 the result is true; with flag 1 or a null flag it is false.
                val flag = viewModel.getArticle(position + 1)?.flag
                (flag != null && flag == 0)
            } else {
                true
            }
            // The two dividers are always set in opposite states, so exactly one shows: the top
            // divider when topBanner is true and the bottom one otherwise.
            val topDivider = binding.dividerTop
            val bottomDivider = binding.dividerBottom
            if (topBanner) {
                topDivider.visibility = View.VISIBLE
                bottomDivider.visibility = View.GONE
            } else {
                topDivider.visibility = View.GONE
                bottomDivider.visibility = View.VISIBLE
            }
            // Same HTML-to-Spanned rendering as the other holders, written into this layout's
            // titleText.
            viewModel.getArticle(position)?.let { article ->
                val content = article.content
                val message: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content)
                }
                binding.titleText.text = message
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 3, inflated from item_article_notice. It binds count, item and the
     * rendered title.
     */
    inner class NoticeViewHolder(
        val binding: TextValueBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.count = position
            binding.item = viewModel.getArticle(position)
            // This row gets a DispatchClickListener with the number 2 instead of the listener type
            // the header row uses.
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.banking.DispatchClickListener(this@ArticleListAdapter, this, viewModel, position, 2)
            )
            viewModel.getArticle(position)?.let { article ->
                val content = article.content
                val message: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content)
                }
                binding.titleText.text = message
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 4, inflated from item_article_contact. It renders content into label and
     * switches dividers by whether this is the last row.
     */
    inner class ContactViewHolder(
        val binding: DetailItemBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.root.setOnClickListener(
                ListClickListener(
                    this@ArticleListAdapter,
                    this,
                    viewModel,
                    position,
                    1
                )
            )
            // Content goes into binding.label here, not a title view.
            viewModel.getArticle(position)?.let { article ->
                val content = article.content
                val message: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content)
                }
                binding.label.text = message
            }
            // The adapter's item count is the view model's article count, so this compares against
            // the same list that getArticle reads.
            val itemCount: Int = this@ArticleListAdapter.itemCount
            // With 5 articles, only position 4 is last. That row shows the bottom divider and
            // hides the top one, and every other row does the opposite.
            val isLast: Boolean = position == itemCount - 1
            binding.dividerBottom.visibility = if (isLast) View.VISIBLE else View.GONE
            binding.dividerTop.visibility = if (isLast) View.GONE else View.VISIBLE
            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 8, inflated from item_article_thankyou. It renders content into countText
     * and shows a thumbnail of the first image URL when there is one.
     */
    inner class ThankyouViewHolder(
        val binding: ItemArticleThankyouBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.setViewModel(viewModel)
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.banking.BankingItemClickListener(this@ArticleListAdapter, this, viewModel, position, 4)
            )
            // The rendered HTML goes into countText in this layout.
            viewModel.getArticle(position)?.let { article ->
                val content = article.content
                val message: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content)
                }
                binding.countText.text = message
            }
            // A missing article or a null imageUrls both become an empty list, so the size check
            // below handles them the same way.
            val urlList = viewModel.getArticle(position)?.imageUrls ?: ArrayList()
            val imageCount = urlList.size
            val thumbView = binding.thumbnail
            // Visibility is set in both branches because a recycled row may still be visible or
            // hidden from the article it showed before.
            if (imageCount > 0) {
                // RESOURCE caches the decoded, center-cropped result on disk, so scrolling back to
                // the row reloads it without cropping again. Only urlList[0] is loaded, and any
                // other URLs are ignored here.
                val requestOption =
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()
                Glide.with(binding.root.context)
                    .load(urlList[0])
                    .apply(requestOption)
                    .into(thumbView)
                thumbView.visibility = View.VISIBLE
            } else {
                thumbView.visibility = View.GONE
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 7, inflated from item_article_faq. It binds count and item, renders
     * content into titleView and installs a DispatchClickListener with the number 1.
     */
    inner class FaqViewHolder(
        val binding: PageTitleBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.count = position
            binding.item = viewModel.getArticle(position)
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.banking.DispatchClickListener(this@ArticleListAdapter, this, viewModel, position, 1)
            )
            viewModel.getArticle(position)?.let { article ->
                val content = article.content
                val message: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content)
                }
                binding.titleView.text = message
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 10, inflated from item_article_photo. It sets no text and no image in
     * code; the layout gets only item and position through data binding.
     */
    inner class PhotoViewHolder(
        val binding: ItemInfoBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.banking.BankingItemClickListener(
                    this@ArticleListAdapter,
                    this,
                    viewModel,
                    position,
                    3
                )
            )
            // getDrawable returns a fresh Drawable on each call, and the nullable cast lets a
            // missing resource through as null. Any drawable that is not a GradientDrawable would
            // throw at this cast.
            val drawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.rounded_full_cardview
            ) as GradientDrawable?
            binding.thumbnailImage.background = drawable
            // Clips the image's content to the outline of the rounded background, so loaded
            // pictures take its corners.
            binding.thumbnailImage.clipToOutline = true

            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 9, inflated from item_news. It gets the same rounded clipping on imageView
     * as the photo row and a ListClickListener with the number 2.
     */
    inner class NewsViewHolder(
        val binding: ItemArticleImageBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.root.setOnClickListener(
                ListClickListener(
                    this@ArticleListAdapter,
                    this,
                    viewModel,
                    position,
                    2
                )
            )
            // Reapplied on every bind, so any background set by the layout or a data-binding
            // expression is replaced with the rounded shape.
            val drawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.rounded_full_cardview
            ) as GradientDrawable?
            binding.imageView.background = drawable
            binding.imageView.clipToOutline = true
            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 6, inflated from item_article_catch. All content comes from layout binding
     * expressions through the article variable.
     */
    inner class CatchViewHolder(
        val binding: ItemArticleCatchBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            // This layout names its variable article, while most other layouts here use item.
            binding.article = viewModel.getArticle(position)
            binding.root.setOnClickListener(
                ListClickListener(
                    this@ArticleListAdapter,
                    this,
                    viewModel,
                    position,
                    3
                )
            )
            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 11, inflated from item_article_utube. It shows either the first image
     * inline or a footer with a thumbnail, chosen by whether the article has a first tag.
     */
    inner class UtubeViewHolder(
        val binding: ItemArticleUtubeBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            binding.viewModel = viewModel
            binding.root.setOnClickListener(
                ListClickListener(this@ArticleListAdapter, this, viewModel, position, 4)
            )
            viewModel.getArticle(position)?.let { article ->
                val content = article.content
                val message: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content)
                }
                binding.titleView.text = message
            }
            // The tag comes from the view model by position, not from the article item itself.
            val firstTag: String? = viewModel.getFirstTag(position)
            // True when the tag is null or empty. For example, a tag of "" or null takes the
            // inline-image branch, and "news" takes the footer branch.
            val isTagEmpty: Boolean = !(!firstTag.isNullOrEmpty())
            val include = binding.footerLayout
            val imageView = binding.imageView
            // The two branches always leave the footer and imageView in opposite visibility
            // states, except when there is no tag and no image, which hides both.
            if (isTagEmpty) {
                val article = viewModel.getArticle(position)
                val urlList = article?.imageUrls ?: ArrayList()

                include.root.visibility = View.GONE
                // An empty or missing imageUrls hides the inline image, and any further URLs after
                // the first are ignored.
                if (urlList.size > 0) {
                    val requestOption = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop()
                    Glide.with(binding.root.context)
                        .load(urlList[0])
                        .apply(requestOption)
                        .into(imageView)
                    imageView.visibility = View.VISIBLE
                    imageView.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.rounded_full_cardview
                    ) as GradientDrawable?
                    imageView.clipToOutline = true
                } else {
                    imageView.visibility = View.GONE
                }
            } else {
                // Footer branch: the inline image is hidden and the thumbnail is loaded from
                // thumbnailUrl, not imageUrls.
                include.root.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                val article = viewModel.getArticle(position)
                val thumbnailUrl: String? = article?.thumbnailUrl
                // The black_trans_20 color fills the thumbnail while the image is loading and
                // again if the load fails, so a recycled row does not show the previous row's
                // picture.
                val requestOption = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .placeholder(R.color.black_trans_20)
                    .error(R.color.black_trans_20)
                Glide.with(binding.root.context)
                    .load(thumbnailUrl)
                    .apply(requestOption)
                    .into(include.youtubeThumbnailView)
                include.youtubeThumbnailView.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.rounded_full_cardview
                ) as GradientDrawable?
                include.youtubeThumbnailView.clipToOutline = true
                // The footer gets its own listener with the number 6, separate from the root's
                // ListClickListener with 4. Taps on the footer go only to this listener.
                include.root.setOnClickListener(
                    com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallActionClickListener(this@ArticleListAdapter, this, position, 6)
                )
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Row for type code 5, inflated from item_article_tracking. It renders content into label and
     * sets a root listener with the number 5.
     */
    inner class TrackingViewHolder(
        val binding: ResultInfoBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: ArticleListViewModel, position: Int) {
            binding.position = position
            binding.item = viewModel.getArticle(position)
            // This call passes the view model as the second argument, where the footer listener in
            // UtubeViewHolder passes the holder.
            binding.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallActionClickListener(this@ArticleListAdapter, viewModel, position, 5)
            )
            viewModel.getArticle(position)?.let { article ->
                val content = article.content
                val message: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content)
                }
                binding.label.text = message
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Opens the detail screen for an article through the host activity's result launcher, so the
     * detail screen reports back to the list activity. The context must be an ArticleListActivity;
     * any other context throws ClassCastException at the cast.
     */
    fun openArticle(context: Context, item: ArticleItem?, autoPlay: Boolean, position: Int) {
        // A null item does nothing and launches no screen.
        if (item == null) return
        // The bbsId "easy_news" goes to the news detail screen with only the uid extra. Every
        // other board goes to the article detail screen.
        if (item.bbsId == "easy_news") {
            val intent = Intent(context, NewsDetailActivity::class.java).apply {
                putExtra("uid", item.uid)
            }
            (context as ArticleListActivity).resultLauncher.launch(intent)
        } else {
            val intent = Intent(context, ArticleDetailActivity::class.java).apply {
                putExtra("bbsid", item.bbsId)
                putExtra("uid", item.uid)
                // The autoPlay extra is added only when true. A false value leaves the extra out,
                // so the detail screen sees its own default.
                if (autoPlay) putExtra("autoPlay", true)
                putExtra("position", position)
            }
            (context as ArticleListActivity).resultLauncher.launch(intent)
        }
    }

    /**
     * The row count comes straight from the view model, so the list must be refreshed through the
     * adapter's notify calls whenever the view model's data changes.
     */
    override fun getItemCount(): Int {
        return viewModel.getArticleCount()
    }

    /**
     * The view type is the raw type code from the view model, and onCreateViewHolder maps it to a
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return viewModel.getArticleTypeCode(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The codes 2 to 11 each get their own layout. Code 1, or any code not listed, falls
        // through to the main article row, so an unknown code still shows a row instead of
        // failing.
        return when (viewType) {
            // Passing false for attachToParent lets RecyclerView attach the view itself, while the
            // parent's layout params still apply to the inflated root.
            2 -> {
                HeaderViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_header,
                        parent,
                        false
                    )
                )
            }

            3 -> {
                NoticeViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_notice,
                        parent,
                        false
                    )
                )
            }

            4 -> {
                ContactViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_contact,
                        parent,
                        false
                    )
                )
            }

            10 -> {
                PhotoViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_photo,
                        parent,
                        false
                    )
                )
            }

            5 -> {
                TrackingViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_tracking,
                        parent,
                        false
                    )
                )
            }

            6 -> {
                CatchViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_catch,
                        parent,
                        false
                    )
                )
            }

            7 -> {
                FaqViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_faq,
                        parent,
                        false
                    )
                )
            }

            8 -> {
                ThankyouViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_thankyou,
                        parent,
                        false
                    )
                )
            }

            9 -> {
                NewsViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_news,
                        parent,
                        false
                    )
                )
            }

            11 -> {
                UtubeViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_utube,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Default row using item_article_main. It also binds the view model, so its layout
                // can use it.
                MainViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_article_main,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder created above extends BaseViewHolder, so this cast holds for all view types
        // this adapter returns.
        val item = holder as BaseViewHolder
        item.bind(viewModel, position)
    }
}
