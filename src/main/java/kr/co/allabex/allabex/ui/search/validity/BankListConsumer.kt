/*
 * RxJava success callback that casts the response to a bank list and posts it to the view model. A
 * null response posts nothing.
 */
package kr.co.allabex.allabex.ui.search.validity

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.Bank

class BankListConsumer(private val viewModel: AccountValidityViewModel) :
    Consumer<Any?> {
    override fun accept(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        (response as List<Bank>?)?.let {
            viewModel.bankListLiveData.postValue(it)
        }
    }
}
