/*
 * RxJava consumer passing each Result to processOnFraudSearch, always with true as its second
 * argument.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.Result

class SearchHitConsumer(val viewModel: BaseSearchViewModel) : Consumer<Result> {
    override fun accept(value: Result) {
        viewModel.processOnFraudSearch(value, true)
    }
}
