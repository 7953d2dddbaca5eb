/*
 * Handles the ApiResult of a grade request. Progress is cleared first in every case, and any
 * decoded message is shown. Only result code 1 resets paging, reloads the grades and posts an
 * event that clears the input.
 */
package kr.co.allabex.allabex.ui.search.grade

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.utils.Event

class GradeLoadConsumer(private val viewModel: GradeListViewModel) : Consumer<ApiResult> {
    override fun accept(result: ApiResult?) {
        val model = viewModel
        model.resetProgress()
        if (result != null) {
            result.decodedMsg?.let { model.showMessage(it) }
            result.resultCode?.let {
                // A null result, a null code or any code other than 1 stops after the message, so
                // the list and the input stay as they are.
                if (it == 1) {
                    model.loading.postValue(true)
                    model.showError.postValue(false)
                    // The page is set to 1 before fetchGrades is called, so fetchGrades sees the
                    // reset page.
                    model.page = 1
                    model.fetchGrades()
                    model.clearInput.postValue(Event(true))
                }
            }
        }
    }
}
