package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.Result

class SearchTabsResultConsumer(private val viewModel: BaseSearchViewModel) : Consumer<Result> {
    override fun accept(result: Result?) {
        // Passes false as the second argument, while FraudSearchSuccessConsumer passes true.
        viewModel.processOnFraudSearch(result, false)
    }
}
