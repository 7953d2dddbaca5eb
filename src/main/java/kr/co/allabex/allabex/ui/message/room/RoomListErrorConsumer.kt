package kr.co.allabex.allabex.ui.message.room

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * On a failed room-list request, logs the error and hides the loading view, leaving the list and
 * emptyState as they were.
 */
internal class RoomListErrorConsumer(private val viewModel: MsgRoomViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        viewModel.loadingState.postValue(false)
    }
}
