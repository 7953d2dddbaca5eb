/*
 * Error callback for message-detail requests: clears the loading flag, posts a false finish event
 * to its observers, then logs the throwable.
 */
package kr.co.allabex.allabex.ui.message.detail

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class MsgDetailErrorConsumer(private val viewModel: MsgDetailViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.loading = false
        viewModel.finishEvent.postValue(Event(false))
        Timber.e(e)
    }
}
