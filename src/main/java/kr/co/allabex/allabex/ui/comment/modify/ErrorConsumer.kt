/*
 * On an error, logs it as a Throwable and then submits the comment anyway.
 */
package kr.co.allabex.allabex.ui.comment.modify

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorConsumer(
    val viewModel: CommentModifyViewModel
) : Consumer<Any> {
    override fun accept(t: Any) {
        Timber.e(t as Throwable)
        viewModel.submitComment()
    }
}
