/*
 * Passes every throwable it receives to MyGradeViewModel.handleError, together with the view model
 * it was built with.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer

class MyGradeFailureConsumer(private val viewModel: MyGradeViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        MyGradeViewModel.handleError(viewModel, error)
    }
}
