/*
 * Rx error handler for the message detail screen: it clears the view model's progress state first,
 * then logs the failure.
 */
package kr.co.allabex.allabex.ui.message.detail

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class DetailErrorConsumer(private val viewModel: MsgDetailViewModel) : Consumer<Any?> {
    override fun accept(error: Any?) {
        val throwable = error as Throwable
        viewModel.resetProgress()
        Timber.e(throwable)
    }
}
