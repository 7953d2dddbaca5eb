/*
 * RxJava Consumer that posts a received Bank list to the view model's itemsSource, ignoring null.
 */
package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.Bank

internal class FraudReg2ListConsumer (
    private val viewModel: FraudReg2ViewModel
) : Consumer<Any?> {
    override fun accept(input: Any?) {
        @Suppress("UNCHECKED_CAST")
        val fraudRegItem = input as List<Bank>?

        if (fraudRegItem != null) {
            // postValue lets this run on a background thread, and LiveData delivers the list on
            // the main thread.
            viewModel.itemsSource.postValue(fraudRegItem)
        }
    }
}
