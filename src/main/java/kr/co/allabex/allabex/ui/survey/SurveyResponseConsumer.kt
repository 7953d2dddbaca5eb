/*
 * Shows the response message, or the default thanks when it is empty, then posts completion.
 */
package kr.co.allabex.allabex.ui.survey

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ApiResult

class SurveyResponseConsumer(private val viewModel: AfterCallViewModel) : Consumer<ApiResult> {
    override fun accept(result: ApiResult?) {
        if (result != null) {
            val msg = result.decodedMsg
            if (msg.isNullOrEmpty()) {
                viewModel.showMessageRes(R.string.thankyou_for_survey)
            } else {
                viewModel.showMessage(msg)
            }
        }
        // This is posted even for a null result, and postValue works from any thread.
        viewModel.surveyCompleted.postValue(true)
    }
}
