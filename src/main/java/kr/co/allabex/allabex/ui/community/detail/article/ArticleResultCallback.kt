/*
 * Receives activity results for the article screen, and action chooses how the untyped result is
 * read. Action 0 expects an ActivityResult and, on RESULT_OK, refetches the article, calls reload
 * and sets edited. Any other action treats the result as a list of Uris and adds them as images.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ArticleResultCallback(
    val activity: ArticleDetailActivity,
    val action: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when(action) {
            0 -> {
                val model = activity.viewModel
                val data = result as ActivityResult
                if (data.resultCode == Activity.RESULT_OK) {
                    // The article is refetched with parentCommentId as its id and targetType as
                    // the board.
                    model.loadArticle(model.parentCommentId, model.targetType)
                    model.reload()
                    model.edited = true
                }
            }
            else -> {
                activity.viewModel.addImageUris(result as List<Uri>)
            }
        }
    }
}
