/*
 * Handles a failed spam delete by clearing the loading flag, calling resetProgress on the view
 * model and logging the error.
 */
package kr.co.allabex.allabex.ui.my.spam

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class DeleteErrorConsumer(val viewModel: SpamListViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.loadingState.postValue(false)
        viewModel.resetProgress()
        Timber.e(t)
    }

}
