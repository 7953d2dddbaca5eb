package kr.co.allabex.allabex.ui.search.contact

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudSearchErrorConsumer(private val viewModel: ContactSearchViewModel) :
    Consumer<Any> {
    override fun accept(resultObject: Any?) {
        // Progress is reset before logging, so a failed search still clears it.
        val e = resultObject as Throwable
        viewModel.resetProgress()
        Timber.e(e)
    }
}
