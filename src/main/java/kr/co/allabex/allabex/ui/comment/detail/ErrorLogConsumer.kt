/*
 * Rx error consumer that logs each received throwable through Timber and does nothing else.
 */
package kr.co.allabex.allabex.ui.comment.detail

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorLogConsumer(private val viewModel: CommentDetailViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
