/*
 * Handles a failed DeleteReq1 request by logging the throwable, resetting progress, then posting
 * loading false and failed true to the view model.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class DeleteReq1ErrorConsumer(private val viewModel: DeleteReq1ViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) = with(viewModel) {
        Timber.e(e)
        resetProgress()
        loading.postValue(false)
        failed.postValue(true)
    }
}
