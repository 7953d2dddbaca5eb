package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer

/**
 * Only logs the error; the held view model is never touched here.
 */
class NameAuthErrorConsumer(val viewModel: NameAuthViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.a.a_4.c(t)
    }
}
