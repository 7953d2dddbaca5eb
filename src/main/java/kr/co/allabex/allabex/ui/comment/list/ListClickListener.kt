/*
 * One click listener shared by several lists, where the type code decides how the untyped owner,
 * target and extra arguments are cast and used. Type 0 opens the image pager for a comment
 * attachment, types 1 to 6 open an article from one of the article list adapters, type 7 asks for
 * confirmation before deleting an AnsimListAdapter entry, and every other type starts fraud
 * verification for one of the user's articles. A mismatch between the type and the objects passed
 * only fails with a ClassCastException when the view is clicked. The secondary constructor fixes
 * type 8 for the fraud-verification case.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.community.detail.image.ImagePagerActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListAdapter
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel
import kr.co.allabex.allabex.ui.community.main.ArticleListAdapter as MainArticleListAdapter
import kr.co.allabex.allabex.ui.my.ansim.AnsimListAdapter
import kr.co.allabex.allabex.ui.my.ansim.RegisterAnsimAction
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity
import kr.co.allabex.allabex.ui.my.article.single.ArticleListAdapter as MyArticleListAdapter
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity
import kr.co.allabex.allabex.utils.DialogHelper

class ListClickListener(
    private val owner: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val position: Int,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val holder = owner as CommentImageAdapter.ImageViewHolder
                val model = target as BaseCommentViewModel
                val imageAdapter  = extra as CommentImageAdapter
                // The pager receives the comment's full URL list along with the tapped index, so
                // it can open on that image and page through the rest.
                holder.binding.also { binding ->
                        binding.root.context.also { context ->
                            Intent( context, ImagePagerActivity::class.java ).also { intent ->
                                intent.putStringArrayListExtra("urlList", model.getAttachmentUrls(imageAdapter.commentIndex) )
                                intent.putExtra("position", position )
                                // The articleUid extra carries the view model's parentCommentId.
                                intent.putExtra("articleUid", model.parentCommentId)
                                intent.putExtra("isBigImage", true)
                                context.startActivity( intent )
                            }
                        }
                    }
            }
            // Types 1 to 4 differ only in which ArticleListAdapter holder class target must be;
            // the holder just supplies a context, and the article comes from the view model at
            // this position.
            1 -> {
                val adapter = owner as ArticleListAdapter
                val holder = target as ArticleListAdapter.ContactViewHolder
                val model = extra as ArticleListViewModel
                holder.binding.root.context.also { context -> adapter.openArticle( context, model.getArticle(position), false, position) }
            }
            2 -> {
                val adapter = owner as ArticleListAdapter
                val holder = target as ArticleListAdapter.NewsViewHolder
                val model = extra as ArticleListViewModel
                holder.binding.root.context.also { context -> adapter.openArticle( context, model.getArticle(position), false, position) }
            }
            3 -> {
                val adapter = owner as ArticleListAdapter
                val holder = target as ArticleListAdapter.CatchViewHolder
                val model = extra as ArticleListViewModel
                holder.binding.root.context.also { context -> adapter.openArticle( context, model.getArticle(position), false, position) }
            }
            4 -> {
                val adapter = owner as ArticleListAdapter
                val holder = target as ArticleListAdapter.UtubeViewHolder
                val model = extra as ArticleListViewModel
                holder.binding.root.context.also { context -> adapter.openArticle( context, model.getArticle(position), false, position) }
            }
            // Types 5 and 6 follow the same pattern using the main screen's adapter and its holder
            // classes.
            5 -> {
                val adapter = owner as MainArticleListAdapter
                val holder = target as MainArticleListAdapter.NewsHolder
                val model = extra as ArticleListViewModel
                holder.binding.root.context.also { context -> adapter.openArticle( context, model.getArticle(position), false, position) }
            }
            6 -> {
                val adapter = owner as MainArticleListAdapter
                val holder = target as MainArticleListAdapter.ThankYouHolder
                val model = extra as ArticleListViewModel
                holder.binding.root.context.also { context -> adapter.openArticle( context, model.getArticle(position), false, position) }
            }
            7 -> {
                // Type 7 asks for confirmation. the deletion runs only from the right button, and
                // the left button does nothing.
                val context = owner as Context
                val dialog = target as BottomSheetDialog
                val ansimAdapter = extra as AnsimListAdapter

                DialogHelper.showBottomImageDialog(
                    context, rightTextRes = R.string.dialog_btn_ok, leftTextRes = R.string.cancel,
                    titleRes = R.string.dialog_title_delete, mainTextRes = R.string.dialog_content_delete,
                    leftCallback = { },
                    // Deleting goes through the register endpoint with the row's uid as delete_uid.
                    rightCallback = RegisterAnsimAction(ansimAdapter, position)

                )
                // The sheet that launched this action is closed as soon as the confirmation is
                // requested.
                dialog.dismiss()
            }
            else -> {
                // Reached by type 8 from the secondary constructor and by any other unmatched
                // code.
                val adapter = owner as MyArticleListAdapter
                val context = target as Context
                val dialog = extra as BottomSheetDialog
                // Uses -1 when the adapter has no item at this position.
                val fraudUid = adapter.viewModel.getItem(position)?.uid ?: -1
                val intent = Intent( context, FraudVerifyActivity::class.java)
                    .also {
                        it.putExtra("fraudUid", fraudUid)
                    }
                (context as MyArticleActivity).detailLauncher.launch( intent )
                dialog.dismiss()
            }
        }
    }

    /**
     * Typed entry point for the fraud-verification case, whose type 8 falls into the else branch
     * of onClick.
     */
    constructor(
        owner: MyArticleListAdapter,
        target: Context,
        position: Int,
        extra: BottomSheetDialog
    ) : this(owner = owner, target = target, extra = extra, position = position, type = 8)
}
