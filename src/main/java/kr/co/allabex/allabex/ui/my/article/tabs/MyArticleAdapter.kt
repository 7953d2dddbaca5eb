/*
 * Binds each row of a RecyclerView to the shared MyArticleViewModel, whose articles LiveData sets
 * the row count; every bind sets all of the row's variables again.
 */
package kr.co.allabex.allabex.ui.my.article.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.ui.common.banking.DispatchClickListener
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ItemMyCommentBinding
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel

// Rows of one tab (posts or comments); a click opens the article through the tab's launcher (kind 8).
class MyArticleAdapter(val viewModel: MyArticleViewModel, val tabFragment: MyArticleListFragment) :
    RecyclerView.Adapter<MyArticleAdapter.ArticleViewHolder>() {

    /**
     * Zero while the articles LiveData has no value yet, so the list stays empty until a value is
     * posted.
     */
    override fun getItemCount(): Int = viewModel.articles.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        ArticleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_my_comment, parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.binding.myArticleViewModel = viewModel
        holder.binding.position = position
        holder.binding.article = viewModel.getArticleAt(position)
        // The listener keeps the position from this bind, which stays right only while rows are
        // rebound after the list changes.
        holder.binding.root.setOnClickListener(DispatchClickListener(this, holder, viewModel, position, 8))
        // invalidateAll followed by executePendingBindings applies the new variables at once, so a
        // recycled row does not keep the previous row's article until the next frame.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    class ArticleViewHolder(val binding: ItemMyCommentBinding) : RecyclerView.ViewHolder(binding.root)
}
