/*
 * RxJava error consumer: resets the view model's progress first, then logs the throwable through
 * Timber.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SearchFailureConsumer(val viewModel: BaseSearchViewModel) : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        viewModel.resetProgress()
        Timber.e(value)
    }
}
