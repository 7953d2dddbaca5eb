/*
 * Error consumer for grade deletion that passes the failure to the view model's shared error
 * handling.
 */
package kr.co.allabex.allabex.ui.search.grade

import io.reactivex.rxjava3.functions.Consumer

class GradeDeleteErrorHandler(private val model: GradeListViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        GradeListViewModel.handleError(model, e)
    }
}
