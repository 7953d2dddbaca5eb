/*
 * Receives errors from an Rx subscription and logs each one through Timber, changing no state.
 */
package kr.co.allabex.allabex.ui.my.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorConsumer(
    @Suppress("UNUSED_PARAMETER") private val viewModel: MyViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
