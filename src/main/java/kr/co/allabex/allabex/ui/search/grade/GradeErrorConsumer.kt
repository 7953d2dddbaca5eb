/*
 * Forwards every Throwable from an RxJava stream to GradeListViewModel.handleError for the bound
 * view model.
 */
package kr.co.allabex.allabex.ui.search.grade

import io.reactivex.rxjava3.functions.Consumer

class GradeErrorConsumer(private val viewModel: GradeListViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        GradeListViewModel.handleError(viewModel, e)
    }
}
