/*
 * Logs a failed feedback submission through Timber; writeSuccess is not posted and progress is not
 * reset.
 */
package kr.co.allabex.allabex.ui.my.feedback

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FeedbackWriteErrorConsumer(private val viewModel: FeedbackListViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
