/*
 * Works the same way: it casts to Throwable, clears the progress, then logs the error.
 */
package kr.co.allabex.allabex.ui.search.result

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SearchFailureConsumer(val viewModel: SearchResultViewModel) : Consumer<Any> {
    override fun accept(t: Any?) {
        val th = t as Throwable
        viewModel.resetProgress()
        Timber.e(th)
    }
}
