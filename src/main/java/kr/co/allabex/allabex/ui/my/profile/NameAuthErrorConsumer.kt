/*
 * Logs every error it receives through Timber and does nothing with the view model it holds.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class NameAuthErrorConsumer(val viewModel: NameAuthViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
