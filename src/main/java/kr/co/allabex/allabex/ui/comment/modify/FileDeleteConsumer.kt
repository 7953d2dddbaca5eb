/*
 * Handles a file-delete result: any result code other than 1, null included, shows the decoded
 * server message. The comment is then submitted whatever the outcome, even for a null result.
 */
package kr.co.allabex.allabex.ui.comment.modify

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class FileDeleteConsumer(
    val viewModel: CommentModifyViewModel
) : Consumer<Any> {
    override fun accept(result: Any) {
        val model = viewModel
        val data = (result as ApiResult?)
        Timber.d("onFileDelete result : $data")
        data?.run {
            if (resultCode != 1) {
                decodedMsg?.run { model.showMessage(this) }
            }
        }
        model.submitComment()
    }
}
