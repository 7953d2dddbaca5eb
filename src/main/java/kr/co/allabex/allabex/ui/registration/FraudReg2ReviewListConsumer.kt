/*
 * RxJava Consumer that posts a received CurrencyContent list to the view model's optionsSource,
 * ignoring null.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.CurrencyContent

internal class FraudReg2ReviewListConsumer (
    private val viewModel: FraudReg2ViewModel
) : Consumer<Any?> {
    override fun accept(input: Any?) {
        // The cast checks only for List at runtime, so element types are not verified here.
        @Suppress("UNCHECKED_CAST")
        val reviewOptions = input as List<CurrencyContent>?

        if (reviewOptions != null) {
            viewModel.optionsSource.postValue(reviewOptions)
        }
    }
}
