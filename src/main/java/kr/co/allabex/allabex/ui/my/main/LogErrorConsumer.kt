/*
 * Error consumer that casts each received value to Throwable and logs it through Timber.
 */
package kr.co.allabex.allabex.ui.my.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class LogErrorConsumer(val viewModel: MyViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val e = t as Throwable
        Timber.e(e)
    }
}
