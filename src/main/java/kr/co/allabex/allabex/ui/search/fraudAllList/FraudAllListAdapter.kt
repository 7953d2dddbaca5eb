/*
 * Backs a RecyclerView of fraud search results, choosing the row layout and holder from the view
 * model's category string rather than from per-row data. getItemViewType maps the category to a
 * type code, and onCreateViewHolder turns that code into one of four holders. onBindViewHolder
 * then passes the shared view model and position to the holder, which reads its own row. Spam rows
 * come from spamList, while other categories read articles through getArticle and take their size
 * from articleList. The companion's requestFraudRead starts a detail fetch whose result reaches
 * FraudReadConsumer or FraudReadErrorConsumer.
 */
package kr.co.allabex.allabex.ui.search.fraudAllList

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.FraudListAllItemBinding
import kr.co.allabex.allabex.databinding.ItemFraudListSpamBinding
import kr.co.allabex.allabex.ui.community.main.DialogClickListener
import kr.co.allabex.allabex.utils.CheatCategoryUtils

class FraudAllListAdapter(val context: Context, val viewModel: FraudAllListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Common base so onBindViewHolder can cast any holder built here and call bind with the view
     * model and position.
     */
    abstract class FraudAllListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun bind(viewModel: FraudAllListViewModel, position: Int)
    }

    /**
     * 사기사이트 URL 조회 목록 뷰홀더
     */
    inner class FraudUrlViewHolder(private val binding: FraudListAllItemBinding) : FraudAllListViewHolder(binding.root) {
        /**
         * Sets the binding variables, then writes title and subtitle directly;
         * executePendingBindings at the end applies pending bindings immediately so the row shows
         * this item's values before it is drawn.
         */
        override fun bind(viewModel: FraudAllListViewModel, position: Int) {
            binding.position = position
            binding.fraudItem = viewModel.getArticle(position)
            // Clicks go to a DialogClickListener built from the view model, this position and this
            // adapter.
            binding.root.setOnClickListener(DialogClickListener(viewModel, position, this@FraudAllListAdapter, 8))
            binding.thumbnail.setImageResource(R.drawable.ic_fraud_list_site)

            val item = viewModel.getArticle(position)
            if (item != null) {
                var title = item.title

                // Titles hold HTML: below API 24 the flagless Html.fromHtml is used, otherwise
                // HtmlCompat in legacy mode, so tags render as styled text instead of showing
                // literally.
                val sa: Spanned = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(title)
                } else {
                    HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                binding.title.text = sa
                binding.subtitle.text = item.subtitle
            }
            binding.executePendingBindings()
        }

    }

    /**
     * 사기·게임사기·비매너 조회 목록의 뷰홀더
     */
    inner class CheatViewHolder(val binding: FraudListAllItemBinding) : FraudAllListViewHolder(binding.root) {
        /**
         * Used for the cheat, nomanners and cheat_game categories (types 1, 3 and 2) and for any
         * unknown category.
         */
        override fun bind(viewModel: FraudAllListViewModel, position: Int) {
            binding.position = position
            binding.fraudItem = viewModel.getArticle(position)
            binding.root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.cashmore.ViewClickDispatcher(this@FraudAllListAdapter, position, 3))

            val item = viewModel.getArticle(position)
            if (item != null) {

                var title = item.title

                val sa: Spanned = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(title)
                } else {
                    HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                binding.title.text = sa
                binding.subtitle.text = item.subtitle
                val category = item.category

                // The icon comes from each item's own category, so rows in one list can show
                // different thumbnails.
                val categoryIcon = CheatCategoryUtils.getCategoryIcon(category)
                binding.thumbnail.setImageResource(categoryIcon)
            }
            binding.executePendingBindings()
        }

    }


    /**
     * 가상화폐 사기 목록 뷰홀더
     */
    inner class FraudCryptoViewHolder(val binding: FraudListAllItemBinding) : FraudAllListViewHolder(binding.root) {
        override fun bind(viewModel: FraudAllListViewModel, position: Int) {
            binding.position = position
            binding.fraudItem = viewModel.getArticle(position)
            binding.root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallMainClickListener(this@FraudAllListAdapter, position, 2))
            binding.thumbnail.setImageResource(R.drawable.ic_37_coin)
            val item = viewModel.getArticle(position)
            if (item != null) {
                binding.subtitle.text = item.subtitle

                var title = item.title

                val sa: Spanned = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(title)
                } else {
                    HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                binding.title.text = sa
            }
            binding.executePendingBindings()
        }

    }

    inner class SpamViewHolder(val binding: ItemFraudListSpamBinding) : FraudAllListViewHolder(binding.root) {
        /**
         * Reads from spamList instead of getArticle; if that list is null, only the icon is set
         * and the text views are left untouched.
         */
        override fun bind(viewModel: FraudAllListViewModel, position: Int) {
            binding.imgIcon.setImageResource(R.drawable.ic_fraud_list_spam)
            val item = viewModel.spamList.value?.get(position)
            if(item != null) {
                binding.txtTitle.text = item.phone
                binding.txtValue.text = item.type
                binding.txtSubtitle.text = item.regisDate
            }
            binding.executePendingBindings()
        }
    }


    /**
     * The result does not depend on position, so all rows share one type; an unknown category
     * yields -1, which onCreateViewHolder handles in its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewModel.category) {
            "fraud_url" -> {
                5
            }
            "cheat" -> {
                1
            }
            "nomanners" -> {
                3
            }
            "cheat_game" -> {
                2
            }
            "fraud_crypto" -> {
                4
            }
            "spam" -> {
                6
            }
            else -> {
                -1
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Types 1, 2 and 3 share CheatViewHolder, and the else branch builds one as well, so -1
        // still gets a holder; only type 6 inflates the spam layout.
        return when (viewType) {
            5 -> {
                val binding = FraudListAllItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FraudUrlViewHolder(binding)
            }
            3, 1, 2 -> {
                val binding = FraudListAllItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheatViewHolder(binding)
            }
            4 -> {
                val binding = FraudListAllItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FraudCryptoViewHolder(binding)
            }
            6 -> {
                val binding = ItemFraudListSpamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SpamViewHolder(binding)
            }
            else -> {
                val binding = FraudListAllItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheatViewHolder(binding)
            }
        }
    }

    /**
     * The cast holds because every branch of onCreateViewHolder returns a FraudAllListViewHolder
     * subclass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FraudAllListViewHolder).bind(viewModel, position)
    }

    companion object {

        /**
         * Clears the previous detail and shows progress, which both consumers reset. If getArticle
         * returns null for this position, a null id is passed to fetchFraudRead.
         */
        fun requestFraudRead(adapter: FraudAllListAdapter, position: Int) {
            adapter.viewModel.detailContent = null
            adapter.viewModel.showProgress(ProgressDialogModel(true))
            val article = adapter.viewModel.getArticle(position)
            adapter.viewModel.fraudSearchRepository
                .fetchFraudRead(article?.id, null)
                .subscribe(
                    FraudReadConsumer(adapter.viewModel),
                    FraudReadErrorConsumer(adapter.viewModel)
                )
        }
    }

    /**
     * Counts the list that matches the category; a null LiveData value counts as 0, so nothing
     * shows until data is posted.
     */
    override fun getItemCount(): Int {
        var size = 0
        if (viewModel.category == "spam") {
            if (viewModel.spamList.value != null) {
                size = viewModel.spamList.value!!.size
            }
        } else {
            if (viewModel.articleList.value != null) {
                size = viewModel.articleList.value!!.size
            }
        }
        return size
    }
}
