package kr.co.allabex.allabex.ui.search.contact

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudSearchErrorConsumer(private val viewModel: ContactSearchViewModel) :
    Consumer<Any> {
    override fun accept(resultObject: Any?) {
        // Only logs the error. There is no progress reset or message here.
        val e = resultObject as Throwable
        Timber.e(e)
    }
}
