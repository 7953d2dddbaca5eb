/*
 * Opens the comment menu on the hosting screen for the comment at position. adapter.articleUid
 * picks the screen: "fraud" casts the context to FraudDetailActivity, "article" casts it to
 * ArticleDetailActivity, and any other value does nothing. actionType 0 passes false as the second
 * argument, and every other value passes true.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.view.View
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity

internal class CommentBlockClickListener(
  private val adapter: CommentAdapter,
  private var position: Int,
  private var actionType: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (actionType) {
      0 -> {
        // The context must be the activity matching the tag, or the cast throws
        // ClassCastException.
        val isFreeBoard = adapter.articleUid == "fraud"
        val context = adapter.context

        when {
          isFreeBoard -> (context as FraudDetailActivity).showCommentMenuDialog(position, false)
          adapter.articleUid == "article" -> (context as ArticleDetailActivity).showCommentMenu(position, false)
        }
      }
      else -> {
        val isFreeBoard = adapter.articleUid == "fraud"
        val context = adapter.context

        when {
          isFreeBoard -> (context as FraudDetailActivity).showCommentMenuDialog(position, true)
          adapter.articleUid == "article" -> (context as ArticleDetailActivity).showCommentMenu(position, true)
        }
      }
    }
  }
}
