/*
 * Forwards each fraud search result, null included, to processOnFraudSearch with true, exactly as
 * FraudSearchResultConsumer does.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.Result

class FraudSearchSuccessConsumer(private val viewModel: BaseSearchViewModel) : Consumer<Result> {
    override fun accept(result: Result?) {
        viewModel.processOnFraudSearch(result, true)
    }
}
