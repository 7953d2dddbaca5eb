/*
 * Binds each article held by MyArticleViewModel into a RecyclerView row and opens the detail
 * screen when a row is tapped. The adapter keeps no list of its own: row count, row content and
 * view type are read from the view model on each call, so the host must notify it when the view
 * model's articles change. The view type carries the board code into each holder, where it sets
 * the detail screen's verify flag.
 */
package kr.co.allabex.allabex.ui.my.article.single

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.api.model.MyArticleContent
import kr.co.allabex.allabex.databinding.ItemMyArticleBinding
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity

class ArticleListAdapter(val viewModel: MyArticleViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Does nothing for a null item. The context must be a MyArticleActivity, because the
         * launch goes through its detailLauncher; any other context throws ClassCastException at
         * the cast.
         */
        fun launchFraudDetail(context: Context, item: MyArticleContent?, needVerify: Boolean) {
            if (item != null) {
                val intent = Intent(context, FraudDetailActivity::class.java)
                intent.putExtra("uid", item.uid)
                intent.putExtra("bbsid", item.bbsId)
                intent.putExtra("needVerify", needVerify)
                (context as MyArticleActivity).detailLauncher.launch(intent)
            }
        }
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(viewModel: MyArticleViewModel, position: Int)
    }

    inner class ArticleViewHolder(
        val binding: ItemMyArticleBinding,
        val p: Int
    ) : BaseViewHolder(binding.root) {

        override fun bind(viewModel: MyArticleViewModel, position: Int) {
            binding.viewModel = viewModel
            binding.position = position
            binding.item = viewModel.getArticleAt(position)

            val itemValue = viewModel.getArticleAt(position)

            // The article content is HTML
            itemValue?.let {
                // Html.fromHtml without flags is deprecated from API 24 (N), so newer devices pass
                // FROM_HTML_MODE_LEGACY; both branches produce the styled text shown in the writer
                // view.
                binding.writer.text =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Html.fromHtml(it.content) else Html.fromHtml(
                        it.content,
                        Html.FROM_HTML_MODE_LEGACY
                    )
            }

            binding.root.setOnClickListener {
                // The article is looked up again at tap time, so the click uses whatever sits at
                // this position then; needVerify is true only when the board code passed in as
                // view type is 1.
                launchFraudDetail(it.context, viewModel.getArticleAt(position), p == 1)
            }

            // Applies the binding variables set above right away rather than on the next frame, so
            // a recycled row never shows the previous article.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return viewModel.loadedArticles.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewModel.getBoardCode()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        viewHolder.bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleViewHolder(
            ItemMyArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewType
        )
    }
}
