/*
 * On a failed home request it clears progress on the search view model and logs the error.
 */
package kr.co.allabex.allabex.ui.search.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class HomeErrorConsumer(private val viewModel: SearchViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.resetProgress()
        Timber.e(e)
    }
}
