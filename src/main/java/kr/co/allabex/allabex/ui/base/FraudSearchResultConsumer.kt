/*
 * Passes each fraud search result, null included, to the view model's processOnFraudSearch with
 * the flag set to true.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.Result

class FraudSearchResultConsumer(private val viewModel: BaseSearchViewModel) : Consumer<Result> {
    override fun accept(result: Result?) {
        viewModel.processOnFraudSearch(result, true)
    }
}
