/*
 * Error handler for search requests that resets the view model's progress, then logs the
 * throwable.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SearchErrorLogConsumer(private val viewModel: BaseSearchViewModel) : Consumer<Throwable> {
    override fun accept(ex: Throwable) {
        viewModel.resetProgress()
        Timber.e(ex)
    }
}
